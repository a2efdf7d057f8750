/*
 * Host Application that runs several module Application classes inside one process. In
 * attachBaseContext it creates each class named in moduleNames by reflection and calls the hidden
 * Application.attach on it with the host's base context. onCreate then calls each module's
 * onCreate in the same array order. A module that fails is logged and does not stop the others.
 */
package com.privolix.thmj.huawei;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

public class MainApplication extends Application {

    /**
     * Order matters: modules are attached and created in this order, so the quick SDK application
     * starts before MdidApplication.
     */
    private final String[] moduleNames = new String[] {
            "com.common.third.quicksdk.ModuleQuickApplication",
            "com.privolix.thmj.huawei.MdidApplication"
    };

    /**
     * The slots match moduleNames index for index. A slot stays null if its class could not be
     * created.
     */
    private Application[] applications = new Application[this.moduleNames.length];

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after attachBaseContext has filled the slots. Null slots are skipped, and an
        // exception in one module does not stop the others.
        for (int i = 0; i < this.applications.length; i++) {
            try {
                final Application application = this.applications[i];

                if (application != null) {
                    application.onCreate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        for (int i = 0; i < this.applications.length; i++) {
            try {
                Application application = this.applications[i];

                if (application == null) {
                    // Instances are created only once. A failed creation leaves null, and the
                    // invoke below then throws, and the catch logs it.
                    application = this.getApplicationInstance(this, this.moduleNames[i]);
                    this.applications[i] = application;
                }

                // attach is a non-public framework method. It is looked up and made accessible so
                // the module gets a base context just as if the system had created it.
                final Method declaredMethod = Application.class.getDeclaredMethod("attach", Context.class);

                if (declaredMethod != null) {
                    declaredMethod.setAccessible(true);
                    // Every module gets the host's base context, so they all share its resources
                    // and class loader.
                    declaredMethod.invoke(application, this.getBaseContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Application getApplicationInstance(Context base, String key) {
        Application application = null;

        try {
            final ClassLoader classLoader = base.getClassLoader();

            if (classLoader != null) {
                final Class<?> cls = classLoader.loadClass(key);

                if (cls != null) {
                    // newInstance needs a public no-argument constructor. Any failure, including a
                    // missing class or a bad cast, is logged and returns null.
                    application = (Application) cls.newInstance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return application;
    }
}
