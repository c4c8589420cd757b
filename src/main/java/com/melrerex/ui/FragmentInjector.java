package com.melrerex.ui;

/**
 * Component needed for injection.
 */
public interface FragmentInjector {
    /**
     * HiltBaseFragment casts its component to this type and calls this once per instance.
     */
    void inject(LocationMapFragment fragment);
}
