/*
 * Injects fields into a FormDetailsFragment; HiltFormsSupportFragment calls it at most once per
 * instance.
 */
package com.melrerex.ui.mls.forms;

public interface FormsSupportFragmentInjector {
    void injectFragment(FormDetailsFragment fragment);
}
