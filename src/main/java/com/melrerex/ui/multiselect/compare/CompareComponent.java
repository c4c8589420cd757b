/*
 * Declares the one injection method that CompareBaseFragment.inject() calls with the fragment.
 */
package com.melrerex.ui.multiselect.compare;

public interface CompareComponent {
    void inject(MultiSelectCompareFragment fragment);
}
