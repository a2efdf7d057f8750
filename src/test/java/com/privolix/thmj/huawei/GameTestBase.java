/*
 * Shared base for the Robolectric tests. startGame opens MainActivity and runs the game's Init and
 * Create with a CallbackLog as listener. resetSingletons clears every static the SDK holds, so no
 * state carries into the next test. Subclasses read game.calls, and they read the Android log
 * through logged.
 */
package com.privolix.thmj.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinolio.Extend;
import com.brinolio.Payment;
import com.brinolio.Platform;
import com.brinolio.Sdk;
import com.brinolio.User;
import com.brinolio.net.Connect;
import com.brinolio.plugin.PluginManager;
import com.brinolio.utility.AppConfig;
import com.brinolio.utility.AdapterFactoryProvider;
import com.common.third.quicksdk.QuickSDKManager;
import com.utils.MdidHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * The app as its manifest starts it, with MainActivity and the game's listener at hand.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Kept so that tests can drive further lifecycle steps on the same activity.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    /**
     * A new log for each test, since JUnit builds one test object per test.
     */
    protected final CallbackLog game = new CallbackLog();

    /** Opens MainActivity and does the game's Init and Create. */
    protected void startGame(String productCode, String productKey) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        QuickSDKManager.GetInstance().Init(activity, productCode, productKey, game);
        QuickSDKManager.GetInstance().Create();
        // Runs whatever Init and Create posted to the main looper before the test reads
        // game.calls.
        idle();
    }

    protected static void idle() {
        // Robolectric's main looper holds posted tasks until it is idled, so callbacks and dialogs
        // may not exist before this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages carry arguments after a fixed start, so a prefix match finds one without knowing
     * the whole text.
     */
    protected static boolean logged(String tag, String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The SDK's singletons outlive a Robolectric test: each test starts with none. */
    @After
    public void resetSingletons() throws Exception {
        // This field is public, so it is set directly. The singletons below are private fields
        // reached through setStatic.
        QuickSDKManager.Instance = null;
        for (Class<?> singleton : new Class<?>[] {Extend.class, Platform.class, Sdk.class, User.class,
                Payment.class, PluginManager.class, AppConfig.class, Connect.class}) {
            setStatic(singleton, "instance", null);
        }
        setStatic(AdapterFactoryProvider.class, "adapterFactory", null);
        // Puts MdidHelper back to supported with code -1, the state MdidHelperTest reads as still
        // waiting for an answer.
        MdidHelper.setIsSupportOaid(true, -1);
        setStatic(MdidHelper.class, "oaid", null);
    }

    /**
     * getDeclaredField sees only fields declared on type itself. A wrong name throws
     * NoSuchFieldException, which fails the teardown.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
