package com.melrerex;

import android.app.Application;

abstract public class BaseApplication extends Application implements u8.c_2 {

    /**
     * The factory builds DaggerAppComponent bound to this application as its context.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
                @Override
                public Object get() {
                    return DaggerAppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.a_2(BaseApplication.this)).build();
                }
            });

    private boolean injected = false;

    @Override
    final public dagger.hilt.android.internal.managers.d_2 v4() {
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so repeat calls do nothing, even if injection threw.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) g0()).injectApplication((HARApplication) u8.e_2.a(this));
        }
    }

    @Override
    final public Object g0() {
        return v4().g0();
    }

    @Override
    public void onCreate() {
        // Injection must precede super.onCreate() so the fields are set before startup continues.
        injectIfNeeded();
        super.onCreate();
    }
}
