package com.melrerex.ui.multiselect;

/**
 * The implementation fills the fragment's injected members; called once per fragment from
 * CdnFormat.inject().
 */
public interface MultiSelectOptionsInjector {
    void injectMultiSelectOptionsFragment(MultiSelectOptionsFragment fragment);
}
