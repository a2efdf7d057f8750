/*
 * Checks the qkfx plugin's stop-time rule. When a signed-in user with a stopCreateTime uploads a
 * role created later than that time, a blocking dialog appears, and its button ends the game
 * through the exit flow. signInAndUploadRole sets the adapter's account, logs in and uploads, then
 * idles so the plugin's posted work is done before dialogs are looked up.
 */
package com.qk.plugin.qkfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Window;

import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.entity.UserInfo;
import com.brinolio.utility.AdapterFactoryProvider;
import com.common.third.quicksdk.QuickSDKManager;
import com.privolix.thmj.huawei.GameTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The qkfx plugin, registered from the config at app start, runs when the game uploads its role.
 */
public class QkfxPluginTest extends GameTestBase {

    @Before
    public void start() {
        startGame("code", "key");
    }

    private void signInAndUploadRole(String stopCreateTime, String roleCreateTime) {
        UserInfo account = new UserInfo();
        account.setUID("u1");
        // This time is compared with the role's create time. Empty text turns the check off, as
        // the second test shows.
        account.setStopCreateTime(stopCreateTime);
        ((AdapterFactory) AdapterFactoryProvider.getAdapterFactory()).setAccount(account);
        QuickSDKManager.GetInstance().Login();
        QuickSDKManager.GetInstance().UploadGameRoleInfo(
                "{\"gameRoleID\":\"r1\",\"roleCreateTime\":\"" + roleCreateTime + "\"}", true);
        idle();
    }

    @Test
    public void roleCreatedAfterTheStopTimeGetsADialogThatHandsOnExit() {
        signInAndUploadRole("1000", "1005");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

        // Clicking the view with this id is expected to close the dialog and leave onExitSuccess()
        // as the game's last callback.
        dialog.findViewById(10004).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("onExitSuccess()", game.calls.get(game.calls.size() - 1));
    }

    @Test
    public void noDialogForARoleCreatedAtTheStopTimeOrWithoutOne() {
        // Equal times give no dialog, so only a strictly later role counts. Both uploads run in
        // one test, and neither is expected to show a dialog.
        signInAndUploadRole("1000", "1000");
        signInAndUploadRole("", "1005");
        assertNull(ShadowDialog.getLatestDialog());
    }
}
