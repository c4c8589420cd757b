/*
 * Wires a fragment into dependency injection. On attach it wraps the host context and injects the
 * concrete CustomerFavoritesFragment once through LookupRequestInjector, using a component that
 * componentManager builds on first use. getContext, the layout inflater and the default view model
 * factory all use that wrapper or component. Attaching one instance to a second, different
 * activity is rejected.
 */
package com.melrerex.ui.agent_branded.agent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.melrerex.ui.base.BaseFragment2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CustomerFavoritesFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Made from the first host context and kept for this instance's life, so every getContext call
     * returns the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Decided once, with the wrapper. If true, getContext still returns the wrapper after
     * detaching rather than null.
     */
    private boolean disableContextCheck;
    /**
     * Volatile so a reader skipping the lock in componentManager never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    CustomerFavoritesFragmentBase() {
    }

    CustomerFavoritesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is flipped before injecting, so repeated or reentrant attach calls do not
            // inject the fragment a second time.
            injected = true;
            ((LookupRequestInjector) generatedComponent()).injectLookupRequest(((CustomerFavoritesFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Stays null while detached unless the context check is disabled
        if (super.getContext() == null && !disableContextCheck) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone bound to this fragment's component wrapper instead of the
        // host context the inflater started with.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The lock is held only during first creation. The inner check makes a thread that
            // lost the race reuse the existing manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity must not reuse its old context
        ContextWrapper wrappedContext = componentContext;
        // Holds on a first attach, with no wrapper yet, or when the wrapped context's activity is
        // this one. A different activity throws.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
