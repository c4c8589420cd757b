/*
 * Implemented by a component that can fill in GeneralFragment's injected members;
 * GeneralFragmentBase casts its component to this type.
 */
package com.melrerex.ui.details.listing;

public interface GeneralFragmentInjector {
    void inject(GeneralFragment fragment);

}
