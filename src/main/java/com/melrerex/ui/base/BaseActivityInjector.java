/*
 * Declares the hook a dependency component uses to inject fields into a BaseActivity.
 */
package com.melrerex.ui.base;

public interface BaseActivityInjector {
    void inject(BaseActivity activity);
}
