/*
 * Checks QuickSDKManager's conversions between JSON text and the UserInfo, GameRoleInfo and
 * OrderInfo entities. A round trip must give back identical text, key order and value types
 * included. Bad or partial input must yield default values instead of throwing.
 */
package com.privolix.thmj.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brinolio.entity.GameRoleInfo;
import com.brinolio.entity.OrderInfo;
import com.brinolio.entity.UserInfo;
import com.common.third.quicksdk.QuickSDKManager;

import org.junit.Test;

public class JsonConvertersTest extends GameTestBase {
    private final QuickSDKManager sdk = QuickSDKManager.GetInstance();

    @Test
    public void roundTripsKeepEveryField() {
        String user = "{\"uid\":\"u1\",\"userName\":\"n\",\"token\":\"t\",\"channelToken\":\"ct\",\"age\":\"20\","
                + "\"extra\":\"e\",\"isQGPay\":true,\"platformPassword\":\"pp\",\"platformStatus\":\"ps\","
                + "\"platformUid\":\"pu\",\"platformUsername\":\"pn\",\"realName\":\"rn\",\"stopCreateTime\":\"1000\"}";
        // The text must match character for character, so this test fixes the writer's key order
        // and its types: isQGPay as a boolean, everything else as strings.
        assertEquals(user, sdk.UserInfoToJson(sdk.JsonStrToUserInfo(user)).toString());

        String role = "{\"serverID\":\"1\",\"serverName\":\"S1\",\"gameRoleID\":\"r1\",\"gameRoleName\":\"Hero\","
                + "\"gameRoleBalance\":\"99\",\"gameRoleLevel\":\"7\",\"vipLevel\":\"2\",\"partyName\":\"pa\","
                + "\"roleCreateTime\":\"1005\",\"gameRoleGender\":\"f\",\"gameRolePower\":\"300\",\"partyId\":\"p1\","
                + "\"professionId\":\"3\",\"profession\":\"mage\",\"partyRoleId\":\"1\",\"partyRoleName\":\"chief\","
                + "\"friendlist\":\"[]\"}";
        // friendlist is kept as the string "[]", not as a JSON array.
        assertEquals(role, sdk.GameRoleInfoToJson(sdk.JsonStrToGameRoleInfo(role)).toString());

        // quantifier is written but never read back, so it does not come round
        String order = "{\"goodsID\":\"g1\",\"goodsName\":\"gems\",\"goodsDesc\":\"60 gems\",\"cpOrderID\":\"o1\","
                + "\"count\":3,\"amount\":6.5,\"price\":2.5,\"callbackUrl\":\"cb\",\"extrasParams\":\"x\","
                + "\"externalParams\":\"y\"}";
        // Numbers keep their types: count is an int and amount and price are doubles, so 3, 6.5
        // and 2.5 print back unchanged.
        assertEquals(order, sdk.OrderInfoToJson(sdk.JsonStrToOrderInfo(order)).toString());
    }

    @Test
    public void badJsonGivesDefaultsAndMissingKeysGiveEmptyText() {
        // Text that will not parse gives an empty entity, with a null uid and isQGPay false.
        UserInfo user = sdk.JsonStrToUserInfo("not json");
        assertNull(user.getUID());
        assertFalse(user.getIsQGPay());
        // Null input is treated like bad JSON.
        GameRoleInfo role = sdk.JsonStrToGameRoleInfo(null);
        assertNull(role.getRoleCreateTime());
        // An unclosed object fails as a whole, so even the count it holds is lost, giving 0 and
        // null.
        OrderInfo order = sdk.JsonStrToOrderInfo("{\"count\":\"3\"");
        assertEquals(0, order.getCount());
        assertNull(order.getCpOrderID());

        // Once the object parses, numeric strings are converted, "3" to 3 and "6.5" to 6.5, and a
        // missing cpOrderID reads as empty text, not null.
        order = sdk.JsonStrToOrderInfo("{\"count\":\"3\",\"amount\":\"6.5\"}");
        assertEquals(3, order.getCount());
        assertEquals(6.5, order.getAmount(), 0);
        assertEquals("", order.getCpOrderID());
    }
}
