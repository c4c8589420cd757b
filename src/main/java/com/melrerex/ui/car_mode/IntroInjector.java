/*
 * Declares the hook a dependency component uses to inject fields into an IntroActivity.
 */
package com.melrerex.ui.car_mode;

public interface IntroInjector {
    void inject(IntroActivity activity);
}
