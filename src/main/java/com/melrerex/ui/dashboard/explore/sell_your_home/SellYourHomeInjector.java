package com.melrerex.ui.dashboard.explore.sell_your_home;

// Injects the dependencies of the sell-your-home fragment.
public interface SellYourHomeInjector {
    /**
     * injectIfNeeded of the base class calls this at most once per fragment.
     */
    void inject(SellYourHomeSearchFragment target);
}
