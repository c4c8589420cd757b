/*
 * Hook a component implements to inject members into a CmaComparableDetailsFragment.
 */
package com.melrerex.ui.cma.new_cma;

public interface CmaDetailsPreviewInjector {
    public abstract void injectDetailsPreview(CmaComparableDetailsFragment cmaComparableDetailsFragment);
}
