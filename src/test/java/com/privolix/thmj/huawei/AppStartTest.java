package com.privolix.thmj.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.utility.AppConfig;
import com.qk.plugin.qkfx.Manager;
import com.utils.MdidHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends GameTestBase {

    private static boolean logged(String tag, String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mainApplicationStartsBothModules() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // GameApplication: config, global receiver, crash collector, channel, plugins, Connect
        assertEquals(24, AppConfig.getInstance().getChannelType());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.brinolio.ex.ExCollector"));
        assertTrue(logged(AdapterFactory.TAG, "onApplicationInit com.common.third.quicksdk.ModuleQuickApplication"));
        assertTrue(logged(Manager.TAG, "registerPlugins"));
        assertTrue(logged("Connect", "network"));
        // MdidApplication: the MSA SDK refused the certificate and its answer was recorded
        assertEquals("0", MdidHelper.getErrorCode());
        assertTrue(logged(MdidHelper.TAG, "onSupport: ids: \nsupport: false"));
    }
}
