/*
 * Drives QuickSDKManager as the game does and reads two records. One is the game listener's
 * callbacks in CallbackLog. The other is the messages the channel adapter logs under
 * AdapterFactory.TAG, which channelEvents gathers in order. Most tests call startGame first, so
 * game.calls already begins with onInitSuccess(), and the subList indexes below skip it. The
 * account helper sets the adapter's next sign-in answer, so it must run before the Login or switch
 * it is meant to affect.
 */
package com.privolix.thmj.huawei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brinolio.Extend;
import com.brinolio.FuncType;
import com.brinolio.User;
import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.entity.UserInfo;
import com.brinolio.utility.AdapterFactoryProvider;
import com.common.third.quicksdk.QuickSDKManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Unity game's calls to QuickSDKManager, through the SDK core to the channel.
 */
public class GameFlowTest extends GameTestBase {
    /**
     * assertArrayEquals compares these in order against what the activity requested.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * JUnit builds a new test object for each test, so this is fetched after the previous test's
     * resetSingletons has run.
     */
    private final QuickSDKManager sdk = QuickSDKManager.GetInstance();

    /**
     * Makes an account and hands it to the adapter as its next sign-in answer. The age 20 and the
     * names derived from uid are what the JSON assertions read back.
     */
    private static UserInfo account(String uid) {
        UserInfo account = new UserInfo();
        account.setUID(uid);
        account.setUserName("name of " + uid);
        account.setAge("20");
        account.setRealName("real name of " + uid);
        ((AdapterFactory) AdapterFactoryProvider.getAdapterFactory()).setAccount(account);
        return account;
    }

    /**
     * Keeps only messages under the channel's tag, in logging order. ShadowLog keeps everything
     * logged during a test unless it is cleared.
     */
    private static List<String> channelEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdapterFactory.TAG)) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void mainActivityEventsReachTheChannelOnlyAfterInit() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup has already driven the first lifecycle steps, and clearing the log leaves only
        // what follows.
        ShadowLog.clear();
        controller.pause().resume();
        // Before Init, pausing and resuming the activity is expected to reach no channel log.
        assertEquals(List.of(), channelEvents());

        sdk.Init(controller.get(), "code", "key", game);
        sdk.Create();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        // The channel logs the request code, so 7 appears in the event text.
        controller.get().onActivityResult(7, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        // Runs posted main-looper work before the log is read.
        idle();
        // The comparison is exact and ordered: restart shows as onRestart, onStart and onResume,
        // and the final onStop comes before onDestroy.
        assertEquals(List.of("init", "onCreate", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent", "onActivityResult 7", "onPause", "onStop", "onDestroy"), channelEvents());
    }

    @Test
    public void initNeedsProductCodeAndKeyAndCanBeRetried() {
        // With an empty product code, the first Create fails. Init with both values then succeeds,
        // and the two Creates after it give only one onInitSuccess, so repeating Create once
        // initialised adds no callback.
        startGame("", "key");
        sdk.Init(activity, "code", "key", game);
        sdk.Create();
        sdk.Create();
        assertEquals(List.of("onInitFailed(productCode or productKey is empty, )", "onInitSuccess()"), game.calls);
    }

    @Test
    public void loginHandsTheUsersJsonToTheGame() throws Exception {
        UserInfo account = account("u42");
        startGame("code", "key");
        sdk.Login();
        // The user reaches the game as JSON text whose keys mirror the UserInfo fields.
        JSONObject user = new JSONObject(game.argsOf("onLoginSuccess"));
        assertEquals("u42", user.getString("uid"));
        assertEquals("name of u42", user.getString("userName"));
        assertEquals("real name of u42", user.getString("realName"));
        // The core is expected to keep the adapter's UserInfo object itself, not a copy.
        assertSame(account, User.getInstance().getUserInfo());
    }

    @Test
    public void logoutSignsOutOnceAndThenFails() {
        startGame("code", "key");
        sdk.Login();
        sdk.Logout();
        assertNull(User.getInstance().getUserInfo());
        sdk.Logout();
        // subList(2, 4) skips onInitSuccess and onLoginSuccess. The second Logout fails because
        // the first one cleared the user.
        assertEquals(List.of("onLogoutSuccess()", "onLogoutFailed(no user logged in, )"), game.calls.subList(2, 4));
    }

    @Test
    public void switchAccountReplacesTheUser() throws Exception {
        account("first");
        startGame("code", "key");
        sdk.Login();
        // The adapter's answer is changed after Login, so the switch returns a different user from
        // the first.
        UserInfo second = account("second");
        // The channel reports the switch through User.onSwitchAccountSuccess and returns empty
        // text.
        assertEquals("", Extend.getInstance().callFunction(activity, FuncType.SWITCH_ACCOUNT));
        assertEquals("second", new JSONObject(game.argsOf("onSwitchAccountSuccess")).getString("uid"));
        assertSame(second, User.getInstance().getUserInfo());
    }

    @Test
    public void payIsAnsweredUnpaidWithTheOrdersCpOrderIdEvenForMalformedJson() {
        startGame("code", "key");
        // cpOrderID is taken from the order JSON. Malformed input still gets a failure callback,
        // with null as the order id.
        sdk.Pay("{\"cpOrderID\":\"order-7\",\"amount\":6}", "{\"gameRoleID\":\"r1\"}");
        sdk.Pay("not json", "{");
        assertEquals(List.of("onPayFailed(order-7, not paid, )", "onPayFailed(null, not paid, )"), game.calls.subList(1, 3));
    }

    @Test
    public void exitWaitsForTheGamesConfirmDialog() {
        startGame("code", "key");
        sdk.Exit();
        // Exit is expected only to show a confirm dialog. No exit callback arrives until its
        // positive button is clicked and the looper idles.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertEquals(List.of("onInitSuccess()"), game.calls);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("onInitSuccess()", "onExitSuccess()"), game.calls);
    }

    @Test
    public void verifyRealNameAnswersForTheSignedInUserOnly() {
        startGame("code", "key");
        // Each VerifyRealName is expected to report support first, then its result. Entries 1 and
        // 2 come from the call before sign-in, entry 3 is the login, and entries 4 and 5 come from
        // the call after it.
        sdk.VerifyRealName();
        account("u42");
        sdk.Login();
        sdk.VerifyRealName();
        assertEquals(List.of("onVerifyRealNamSupport(true)", "onVerifyRealNameFailed()"), game.calls.subList(1, 3));
        assertEquals(List.of("onVerifyRealNamSupport(true)",
                "onVerifyRealNameSuccess({\"uid\":\"u42\",\"age\":\"20\",\"realName\":\"real name of u42\"})"),
                game.calls.subList(4, 6));
    }

    @Test
    public void permissionsAreRequestedUntilGranted() {
        startGame("code", "key");
        sdk.RequestPermission(false);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // A denied answer under request code 10000 gives onRequestPermission(false).
        activity.onRequestPermissionsResult(10000, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // A result under request code 1 adds no callback, as the final list of four entries shows.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(10000, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With both permissions now granted, a fresh request is expected to answer true without
        // waiting for another result.
        sdk.RequestPermission(false);
        assertEquals(List.of("onInitSuccess()", "onRequestPermission(false)", "onRequestPermission(true)",
                "onRequestPermission(true)"), game.calls);
    }
}
