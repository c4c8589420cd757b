/*
 * Provides Hilt injection for a subclass. On attach it builds a fragment ContextWrapper around the
 * host context, lazily creates a FragmentComponentManager, and casts its component to
 * ListingDetailsFragmentInjector, whose injectListingDetails receives this instance as a
 * ListingDetailsFragment. The same wrapper is what getContext returns and what the layout inflater
 * uses. Because the wrapper is cached and injected is checked first, both onAttach overloads can
 * run without repeating the work.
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

public abstract class ListingDetailsFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Volatile is required by the double-checked locking in componentManager(); without it a thread could see a
     * partly constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * True when FragmentGetContextFix is disabled for the host. In that case getContext does not
     * return null after detaching, but keeps returning the cached wrapper.
     */
    private boolean contextReady;

    /**
     * Guards injectOnce and is set before the injection call, so a second attach never injects
     * again.
     */
    private boolean injected = false;

    ListingDetailsFragmentBase() {
    }

    ListingDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Only the first call creates the wrapper; afterwards it is kept even if the host context
     * changes, so onAttach(Activity) verifies the activity first.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts this to ListingDetailsFragment for injectListingDetails. A subclass of any other type
     * throws ClassCastException there, after injected has already been set.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ListingDetailsFragmentInjector) generatedComponent()).injectListingDetails(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null only when the fragment is detached and the flag is unset. In every other case
     * it builds the wrapper if needed and returns it.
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
     * The clone carries a wrapper bound to this fragment, so views inflated through it can reach
     * the fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    /**
     * The outer null test avoids taking the lock after creation; the inner one makes sure only the
     * first thread through creates the manager.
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
