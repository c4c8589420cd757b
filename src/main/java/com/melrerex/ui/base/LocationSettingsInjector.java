/*
 * Declares the hook a dependency component uses to inject fields into a
 * LocationSettingsRequestActivity.
 */
package com.melrerex.ui.base;

public interface LocationSettingsInjector {
    void inject(LocationSettingsRequestActivity activity);
}
