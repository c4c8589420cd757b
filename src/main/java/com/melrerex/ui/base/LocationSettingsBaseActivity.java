/*
 * Overrides inject so that LocationSettingsRequestActivity is injected through
 * LocationSettingsInjector, guarded by its own once-only flag.
 */
package com.melrerex.ui.base;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LocationSettingsBaseActivity extends BaseActivity {
    private boolean injected = false;

    LocationSettingsBaseActivity() {
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener((context) -> this.inject());
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // Any registered listener that calls inject() reaches this override, so the flag keeps
            // injection to a single pass.
            this.injected = true;
            ((LocationSettingsInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LocationSettingsRequestActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
