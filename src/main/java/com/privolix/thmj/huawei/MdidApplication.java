/*
 * Module Application, run through MainApplication, that asks MdidHelper to fetch device ids with
 * the application context once the module is created.
 */
package com.privolix.thmj.huawei;

import android.app.Application;
import android.content.Context;

import com.utils.MdidHelper;

public class MdidApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MdidHelper idHelper = new MdidHelper();
        // Runs when the host calls this module's onCreate, after attach has given it a context.
        // MdidHelper.getOaid in Extend reads from the same helper class.
        idHelper.getDeviceIds(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
}
