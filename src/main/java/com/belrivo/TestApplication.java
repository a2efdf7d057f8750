/*
 * Sets up the application process: shared configuration is initialized with the base context
 * before the channel parent class attaches it, then the adapter factory is told the application
 * has started before the parent's onCreate runs.
 */
package com.belrivo;

import android.content.Context;

import com.brinolio.apiadapter.IAdapterFactory;
import com.brinolio.apiadapter.huawei.ChannelApplication;
import com.brinolio.utility.AppConfig;
import com.brinolio.utility.AdapterFactoryProvider;

public class TestApplication extends ChannelApplication {

    private IAdapterFactory api = null;

    @Override
    public void attachBaseContext(Context context) {
        // AppConfig is given the context before super.attachBaseContext, so it is ready for
        // anything the parent class runs during attachment.
        AppConfig.getInstance().init(context);
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate() {
        // The factory is fetched in onCreate and kept in a field.
        api = AdapterFactoryProvider.getAdapterFactory();
        api.adtActivity().onApplicationInit(this);
        super.onCreate();
    }

}
