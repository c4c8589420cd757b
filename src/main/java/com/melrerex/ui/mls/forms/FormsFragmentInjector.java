/*
 * Component-side entry point that fills the injected fields of a FormsFragment.
 */
package com.melrerex.ui.mls.forms;

public interface FormsFragmentInjector {
    void injectFragment(FormsFragment fragment);
}
