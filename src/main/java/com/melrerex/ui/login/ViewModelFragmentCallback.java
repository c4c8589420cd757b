/*
 * Back-stack listener that, on every back-stack change, calls LoginFragment.refreshBackCallback
 * with the callback and fragment fixed at construction. The start and commit notifications add
 * nothing and defer to the interface defaults.
 */
package com.melrerex.ui.login;

public final class ViewModelFragmentCallback implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener
{
    /**
     * This callback and owner are passed together, unchanged, on every back-stack change.
     */
    public final com.melrerex.ui.login.LoginFragment.BackPressedCallback target;
    public final com.melrerex.ui.login.LoginFragment owner;
    
    public ViewModelFragmentCallback(com.melrerex.ui.login.LoginFragment.BackPressedCallback target, com.melrerex.ui.login.LoginFragment owner)
    {
        this.target = target;
        this.owner = owner;
    }
    
    @Override
    public final void onBackStackChanged()
    {
        com.melrerex.ui.login.LoginFragment.refreshBackCallback(target, owner);
    }
    
    @Override
    public void onBackStackChangeCommitted(androidx.fragment.app.Fragment fragment, boolean flag)
    {
        // Defers to the interface default, so per-fragment commit events trigger no refresh; only
        // onBackStackChanged does.
        androidx.fragment.app.FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, flag);
    }
    
    @Override
    public void onBackStackChangeStarted(androidx.fragment.app.Fragment fragment, boolean flag)
    {
        androidx.fragment.app.FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, flag);
    }
}
