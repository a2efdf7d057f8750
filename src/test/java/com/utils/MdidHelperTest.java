/*
 * Tests MdidHelper against chosen answers from the MSA identifier SDK. A shadow replaces
 * MdidSdkHelper.InitSdk with a fixed return code, and the error code MdidHelper records afterwards
 * shows whether it took that code as a failure or is still waiting for onSupport.
 * instrumentedPackages lets Robolectric apply the shadow to that SDK's package.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brinolio.utility.AppConfig;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.privolix.thmj.huawei.GameTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = MdidHelperTest.ShadowMdidSdkHelper.class, instrumentedPackages = "com.bun.miitmdid")
public class MdidHelperTest extends GameTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The MSA SDK answering with a chosen code. */
    @Implements(MdidSdkHelper.class)
    public static class ShadowMdidSdkHelper {
        /**
         * Static because the shadowed method is static. It is set before each getDeviceIds call.
         */
        static int answer;

        @Implementation
        protected static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
            return answer;
        }
    }

    private static String errorCodeAfter(int answer, Context context) {
        // Resets to the waiting code -1 so that each answer is judged from the same start.
        MdidHelper.setIsSupportOaid(true, -1);
        ShadowMdidSdkHelper.answer = answer;
        new MdidHelper().getDeviceIds(context);
        return MdidHelper.getErrorCode();
    }

    @Test
    public void failureCodesRecordAnEmptySupplierAndTheOthersWaitForOnSupport() {
        // These codes are expected to record an empty supplier at once, leaving error code 0.
        for (int failure : new int[] {1008611, 1008612, 1008613, 1008615, 1008616}) {
            assertEquals("code " + failure, "0", errorCodeAfter(failure, context));
        }
        // Any other code, whether listed or not, leaves the code at -1 until onSupport answers.
        for (int pending : new int[] {1008610, 1008614, 42}) {
            assertEquals("code " + pending, "-1", errorCodeAfter(pending, context));
        }
    }

    @Test
    public void onSupportStoresTheSuppliersOaidAndIgnoresNull() {
        MdidHelper helper = new MdidHelper();
        MdidHelper.setIsSupportOaid(true, -1);
        // A null supplier is ignored, and the code stays -1.
        helper.onSupport(null);
        assertEquals("-1", MdidHelper.getErrorCode());
        helper.onSupport(new IdSupplierImpl() {
            @Override
            public String getOAID() {
                return "oaid-2";
            }
        });
        assertEquals("oaid-2", MdidHelper.getOaid());
        // A non-null supplier sets both the OAID and code 0.
        assertEquals("0", MdidHelper.getErrorCode());
    }

    @Test
    public void pemIsReadLineByLineAndEmptyWhenMissing() {
        // A missing asset gives empty text instead of an exception.
        assertEquals("", MdidHelper.loadPemFromAssetFile(context, MdidHelper.ASSET_FILE_NAME_CERT));
        String config = MdidHelper.loadPemFromAssetFile(context, AppConfig.CONFIG_FILE);
        // Each line read is followed by a newline, so the text ends with a newline after its last
        // line.
        assertTrue(config.startsWith("# SDK config") && config.endsWith("plugins=com.qk.plugin.qkfx.Manager\n"));
    }
}
