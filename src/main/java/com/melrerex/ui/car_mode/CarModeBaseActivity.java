/*
 * Routes injection of CarModeActivity through CarModeActivityInjector by overriding inject, and
 * registers its own context-available listener that calls it.
 */
package com.melrerex.ui.car_mode;

import com.melrerex.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CarModeBaseActivity extends BaseActivity {
    private boolean injected = false;

    CarModeBaseActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener((context) -> this.inject());
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so any later call to inject() does nothing.
            this.injected = true;
            ((CarModeActivityInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CarModeActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
