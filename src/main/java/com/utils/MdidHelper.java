/*
 * Reads device advertising identifiers through the MSA SDK and keeps the OAID and support state in
 * static fields. getDeviceIds installs the asset certificate, initializes the SDK and reacts to
 * its result code. Most failure codes call onSupport at once with an empty supplier. The
 * synchronous-ok and delayed codes leave onSupport to the SDK callback. The static getters read
 * whatever state onSupport last stored.
 */
package com.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 获取oaid
 */
public class MdidHelper implements IIdentifierListener
{
    /**
     * Name of the asset holding the PEM certificate passed to MdidSdkHelper.InitCert.
     */
    public static final String ASSET_FILE_NAME_CERT = "com.privolix.thmj.cert.pem";

    public boolean isSDKLogOn = false;

    public static final String TAG = "MdidHelper";


    /**
     * Shared by all instances; stays null until onSupport runs.
     */
    private static String oaid;

    private static boolean isSupportOaid = true;
    /**
     * Holds -1 until setIsSupportOaid is first called.
     */
    private static int errorCode = -1;

    public MdidHelper()
    {
        // The native library is loaded each time an instance is constructed, before any SDK call.
        System.loadLibrary("nllvm1632808251147706677");
    }

    private boolean isCertInit = false;

    /**
     * @param context context对象
     */
    public void getDeviceIds(Context context)
    {
        // Certificate setup is tried once per instance until it succeeds; a failed attempt is
        // retried on the next call.
        if (!isCertInit) {
            isCertInit  = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        //设置通用的超时时间，单位毫秒
        MdidSdkHelper.setGlobalTimeout(5000);
        //初始化SDK并获取调用结果
        int errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, this);
        // The failure branches below pass this fresh supplier to onSupport, so the static state is
        // still updated when the SDK cannot deliver IDs.
        IdSupplierImpl _ids = new IdSupplierImpl();
        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(_ids);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(_ids);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(_ids);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(_ids);
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(_ids);
        } else if (errCode == 1008614) {
            // With this code the IDs come later through the SDK calling onSupport on this
            // listener.
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }



    @Override
    public void onSupport(IdSupplier _supplier)
    {
        if (_supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        // This local variable hides the static field of the same name, so the field is set through
        // MdidHelper.oaid below.
        String oaid = null;
        String vaid = null;
        String aaid = null;
        boolean isSupported = _supplier.isSupported();
        boolean isLimited = _supplier.isLimited();
        StringBuilder builder = new StringBuilder();
        oaid = _supplier.getOAID();
        vaid = _supplier.getVAID();
        aaid = _supplier.getAAID();
        builder.append("support: ").append(isSupported ? "true" : "false").append("\n");
        builder.append("limit: ").append(isLimited ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");

        Log.d(TAG, "onSupport: ids: \n" + builder.toString());

        // The code passed here is always 0, which replaces the initial -1.
        MdidHelper.setIsSupportOaid(isSupported,0);

        oaid = _supplier.getOAID();
        MdidHelper.oaid = oaid;
        Log.d(TAG, "oaid is " + oaid);

    }
    /**
     * Reads the asset line by line and ends each line, including the last, with '\n'. It returns
     * an empty string if opening or reading fails.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetName)
    {
        try (InputStream in = ctx.getAssets().open(assetName);
             BufferedReader br= new BufferedReader(new InputStreamReader(in))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }

            return builder.toString();
        } catch (IOException e) {
            Log.e("MdidHelper", "loadPemFromAssetFile failed");
        }

        return "";
    }

    /**
     * 设置是否支持oaid并记录错误码
     * @param isSupport 是否支持oaid
     * @param code 错误码
     */
    public static void setIsSupportOaid(boolean isSupport,int code)
    {
        isSupportOaid = isSupport;
        errorCode = code;
    }

    /**
     * 获取oaid
     */
    public static String getOaid()
    {
        // Below Android 10 (API 29) this returns an empty string even if an OAID was stored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return oaid;
        else
            return "";
    }

    /**
     * 获取错误码
     */
    public static String getErrorCode()
    {
        return String.valueOf(errorCode);
    }
}
