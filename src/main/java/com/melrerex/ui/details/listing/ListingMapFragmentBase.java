/*
 * Sets up Hilt support for a subclass. Attaching wraps the host context in a fragment
 * ContextWrapper, creates a FragmentComponentManager when first needed, and then runs injectOnce a
 * single time. That wrapper is also what getContext returns and what inflated views receive.
 * Because the wrapper and the injected flag are cached, the two onAttach overloads can both run
 * without repeating the setup.
 */
package com.melrerex.ui.details.listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ListingMapFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Volatile so the unlocked first check in componentManager() never observes a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Holds whether FragmentGetContextFix is disabled for the host. When it is true, getContext
     * returns the cached wrapper even after detaching.
     */
    private boolean contextReady;

    /**
     * Set before the component call, so injectOnce does its work only on its first call.
     */
    private boolean injected = false;

    ListingMapFragmentBase() {
    }

    ListingMapFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call wraps a context; the result is kept for good, so onAttach(Activity)
     * compares activities before calling this.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ItemSelectionListener) generatedComponent()).onItemSelected(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null only when the fragment is detached and the flag is false. Otherwise it returns
     * the wrapper, built on demand.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    /**
     * Clones the inflater with a wrapper bound to this fragment, so inflated views can find their
     * way back to it.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    /**
     * Creates the manager once: the inner null check under the lock prevents a second thread from
     * creating another.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // An existing component context must belong to the activity being attached.
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext)
                                == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
