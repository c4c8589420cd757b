/*
 * Hook that the fragment component implements; HiltCmaListFragment calls it once, passing itself.
 */
package com.melrerex.ui.cma;

public interface CmaListInjector {
    public abstract void injectCmaList(CmaFragment cmaFragment);
}
