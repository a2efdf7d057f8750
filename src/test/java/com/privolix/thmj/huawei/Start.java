/*
 * Runs the whole app once and makes no assertions. It launches the manifest's launcher activity,
 * follows the intent the splash starts to the next activity, then replays the game's calls and
 * prints what happens. Only an exception, such as from a missing intent or dialog, can make it
 * fail.
 */
package com.privolix.thmj.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.common.third.quicksdk.QuickSDKManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start (see README): boots the app from its manifest under Robolectric, lets the splash
 * hand over to MainActivity, then does the Unity game's part once, printing every callback.
 */
public class Start extends GameTestBase {

    /**
     * Finds the class by name, so the test follows whatever the manifest and splash choose.
     * asSubclass throws ClassCastException if the name is not an Activity.
     */
    private static Activity launch(Intent intent, String className) throws Exception {
        return Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone has a device id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4086");

        // This is null if the manifest declares no launcher activity, and the next line would then
        // fail.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launcher, launcher.getComponent().getClassName());
        // Lets the splash run its posted work so that it starts the next activity.
        idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        // Resolving the intent yields the target class name even when the intent does not name a
        // component.
        ResolveInfo target = app.getPackageManager().resolveActivity(main, 0);
        System.out.println("splash finished: " + splash.isFinishing() + ", opens " + target.activityInfo.name);
        Activity activity = launch(main, target.activityInfo.name);

        // What the Unity game's scripts do
        QuickSDKManager sdk = QuickSDKManager.GetInstance();
        // Init and Create must come before the other calls, as they do in the game.
        sdk.Init(activity, "thmj_product_code", "thmj_product_key", game);
        sdk.Create();
        sdk.Login();
        String role = "{\"serverID\":\"1\",\"serverName\":\"S1\",\"gameRoleID\":\"r100\",\"gameRoleName\":\"Hero\","
                + "\"gameRoleLevel\":\"1\",\"roleCreateTime\":\"1700000000\"}";
        // true marks the role as newly created.
        sdk.UploadGameRoleInfo(role, true);
        sdk.Pay("{\"goodsID\":\"g6\",\"goodsName\":\"60 gems\",\"cpOrderID\":\"order-0001\",\"count\":1,"
                + "\"amount\":6,\"price\":6}", role);
        sdk.VerifyRealName();
        sdk.Logout();
        sdk.Exit();
        // Exit only shows the confirm dialog, and the exit finishes after its positive button is
        // clicked and the looper idles again.
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("exit dialog: " + shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
