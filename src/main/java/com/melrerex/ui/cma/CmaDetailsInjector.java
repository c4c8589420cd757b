/*
 * Hook that the fragment component implements; HiltCmaFragment calls it once, passing itself.
 */
package com.melrerex.ui.cma;

public interface CmaDetailsInjector {
    public abstract void injectCmaDetails(CmaDetailsFragment cmaDetailsFragment);
}
