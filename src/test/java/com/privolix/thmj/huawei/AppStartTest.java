/*
 * Robolectric tests of application start-up and of the receiver and crash collector it installs,
 * checked through shadows and log output. The first test expects MainApplication to have run both
 * startup modules. The other tests call Sdk.registerGlobalReceiver and ExCollector.install again
 * to check that the receiver is registered only once and that crashes are passed on to the
 * previous handler.
 */
package com.privolix.thmj.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brinolio.Sdk;
import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.ex.ExCollector;
import com.brinolio.utility.AppConfig;
import com.common.third.quicksdk.ModuleQuickApplication;
import com.qk.plugin.qkfx.Manager;
import com.utils.MdidHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class AppStartTest extends GameTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A broadcast with the connectivity action, used both to look up registered receivers and to
     * trigger them.
     */
    private final Intent connectivityChange = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

    @Test
    public void mainApplicationStartsBothModules() {
        assertTrue(app instanceof MainApplication);
        // GameApplication: config, global receiver, crash collector, channel, plugins, Connect
        assertEquals(24, AppConfig.getInstance().getChannelType());
        // Exactly one receiver answers the connectivity action after start-up.
        assertEquals(1, shadowOf(app).getReceiversForIntent(connectivityChange).size());
        // install sets an anonymous class, whose name is ExCollector's name plus a suffix, so a
        // prefix match identifies it.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith(ExCollector.class.getName()));
        assertTrue(logged(AdapterFactory.TAG, "onApplicationInit " + ModuleQuickApplication.class.getName()));
        assertTrue(logged(Manager.TAG, "registerPlugins"));
        assertTrue(logged("Connect", "network"));
        // MdidApplication: the MSA SDK refused the certificate and its answer was recorded
        assertEquals("0", MdidHelper.getErrorCode());
        assertTrue(logged(MdidHelper.TAG, "onSupport: ids: \nsupport: false"));
    }

    @Test
    public void globalReceiverIsRegisteredOnceAndChecksTheNetworkOnEachChange() {
        Sdk.getInstance().registerGlobalReceiver(app);
        // Still one: start-up already registered the receiver, so this second call returns at the
        // guard.
        assertEquals(1, shadowOf(app).getReceiversForIntent(connectivityChange).size());
        // The log is cleared so the network line checked below can only come from this broadcast.
        ShadowLog.clear();
        app.sendBroadcast(connectivityChange);
        idle();
        assertTrue(logged("Connect", "network"));
    }

    @Test
    public void crashCollectorHandsTheCrashOnToTheHandlerBeforeIt() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // A recording handler is set first so that install captures it as the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        try {
            ExCollector.install(app);
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);
            assertTrue(logged("ExCollector", "crash in thread"));
        } finally {
            // Restoring the original handler keeps the wrapper from leaking into later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
