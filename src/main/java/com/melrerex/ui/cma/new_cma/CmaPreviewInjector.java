/*
 * Component hook; HiltCmaPreviewFragment calls it once with itself as a CmaNameFragment.
 */
package com.melrerex.ui.cma.new_cma;

public interface CmaPreviewInjector {
    public abstract void injectCmaPreview(CmaNameFragment cmaNameFragment);
}
