/*
 * Checks the Extend singleton on a freshly started SDK. It covers channel values read from the
 * config, device ids, and how function calls reach the registered plugins and then the channel
 * adapter. Each test calls startGame first, so Extend.getInstance returns an instance built after
 * the previous test's singletons were cleared.
 */
package com.privolix.thmj.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.brinolio.BaseCallBack;
import com.brinolio.Extend;
import com.brinolio.FuncType;
import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.plugin.PluginManager;
import com.brinolio.plugin.PluginNode;
import com.brinolio.utility.AppConfig;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.utils.MdidHelper;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class ExtendTest extends GameTestBase {
    private Extend extend;

    @Before
    public void start() {
        startGame("code", "key");
        extend = Extend.getInstance();
    }

    @Test
    public void configValuesAndDeviceIds() throws Exception {
        assertEquals(24, extend.getChannelType());
        assertEquals(24, extend.getParentChannelType());
        // AppConfig's Properties are private, so the test edits them by reflection. The parent
        // channel type then follows the change from 24 to 12 without a restart, so the value is
        // read at call time rather than kept from start-up.
        Field config = AppConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        ((Properties) config.get(AppConfig.getInstance())).setProperty("parent_channelcode", "12");
        assertEquals(12, extend.getParentChannelType());
        assertEquals("com.qk.plugin.qkfx.Manager", extend.getExtrasConfig("plugins"));
        // A key that is absent is expected to give empty text, not null.
        assertEquals("", extend.getExtrasConfig("no_such_key"));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", extend.getDeviceID(activity));
        // Calling onSupport directly stores the OAID as the identifier SDK's listener would, and
        // Extend.getOAID is then expected to return it.
        new MdidHelper().onSupport(new IdSupplierImpl() {
            @Override
            public String getOAID() {
                return "oaid-1";
            }
        });
        assertEquals("oaid-1", extend.getOAID(activity));
    }

    @Test
    public void functionCallsReachThePluginsThenTheChannel() {
        final List<Object[]> pluginCalls = new ArrayList<>();
        // The plugin records the raw argument array of every AT_CALL_EXTEND_FUNCTION event, which
        // the asserts below read as activity at index 0 and function type at index 1.
        PluginManager.getInstance().registerPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, pluginCalls::add);
        BaseCallBack ignored = new BaseCallBack() {
            public void onSuccess(Object... obj) {
            }

            public void onFailed(Object... obj) {
            }
        };

        // Support is answered by the channel adapter. SHARE is unsupported, yet callPlugin with
        // SHARE is still expected to reach the plugins.
        assertTrue(extend.isFunctionSupported(FuncType.REAL_NAME_REGISTER));
        assertFalse(extend.isFunctionSupported(FuncType.SHARE));
        extend.callPlugin(activity, FuncType.SHARE, "a");
        assertEquals("", extend.callFunction(activity, FuncType.ENTER_BBS));
        extend.callFunctionWithParams(activity, FuncType.CUSTOM, "b");
        extend.callFunctionWithParamsCallBack(activity, FuncType.REAL_NAME_REGISTER, ignored);

        // Four calls are expected to give five events, one each plus a second from the real-name
        // call. Index 3 is not checked.
        assertEquals(5, pluginCalls.size());
        assertSame(activity, pluginCalls.get(0)[0]);
        assertEquals(FuncType.SHARE, pluginCalls.get(0)[1]);
        assertEquals(FuncType.ENTER_BBS, pluginCalls.get(1)[1]);
        assertEquals(FuncType.CUSTOM, pluginCalls.get(2)[1]);
        // real-name register also tells the plugins of the current user
        assertEquals(10087, pluginCalls.get(4)[1]);
        // The channel logs only the function type after this text, so a prefix match is enough.
        assertTrue(logged(AdapterFactory.TAG, "callFunctionWithParams " + FuncType.CUSTOM));
    }
}
