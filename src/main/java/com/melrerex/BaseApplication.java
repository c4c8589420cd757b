/*
 * Application base that builds the app-wide Dagger component from DaggerAppComponent, with an
 * ApplicationContextModule wrapping this application. It injects the application's own fields
 * once, in onCreate, before super.onCreate runs.
 */
package com.melrerex;

import android.app.Application;

abstract public class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    // Runs when ApplicationComponentManager first needs the component, not when
                    // the application object is constructed.
                    return DaggerAppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
                }
            });

    private boolean injected = false;

    @Override
    final public dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so repeat calls skip injection. The cast requires
            // the component to implement ApplicationInjector and this object to be a
            // HARApplication; otherwise a ClassCastException is thrown.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((HARApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting first means the fields are ready by the time Application.onCreate and any code
        // after super.onCreate in a subclass run.
        injectIfNeeded();
        super.onCreate();
    }
}
