// Stand-in for the MSA device-identifier SDK's entry class. Its certificate check is a licence
// check, and this stand-in refuses every certificate, so the SDK never starts.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's answer when no certificate has passed its check. */
    public static final int CERT_NOT_PASSED = 1008616;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeout) {
        // Nothing is ever waited for: without a passed certificate the SDK never starts.
    }

    /**
     * Without a certificate that passed, the SDK answers CERT_NOT_PASSED and never calls the
     * listener.
     */
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return CERT_NOT_PASSED;
    }
}
