package com.melrerex.ui.multiselect;

/**
 * The implementation fills the fragment's injected members; called once per fragment from
 * BaseFragment.inject().
 */
public interface MultiSelectInjector {
    void injectMultiSelectFragment(MultiSelectFragment fragment);
}
