/*
 * Starts Robolectric with TestApplication in place of the manifest's application. It checks that
 * the SDK config is loaded, giving channel type 24, and that the channel adapter's
 * onApplicationInit is logged with TestApplication's class name.
 */
package com.privolix.thmj.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivo.TestApplication;
import com.brinolio.apiadapter.huawei.AdapterFactory;
import com.brinolio.utility.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(application = TestApplication.class)
public class TestApplicationTest extends GameTestBase {

    @Test
    public void testApplicationReadsTheConfigAndInitsTheChannel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TestApplication);
        assertEquals(24, AppConfig.getInstance().getChannelType());
        assertTrue(logged(AdapterFactory.TAG, "onApplicationInit " + TestApplication.class.getName()));
    }
}
