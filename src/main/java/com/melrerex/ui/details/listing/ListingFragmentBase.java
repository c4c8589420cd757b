/*
 * Adds Hilt injection to a subclass. Attaching wraps the host context in a fragment
 * ContextWrapper, creates a FragmentComponentManager on first need, and has its component inject
 * this instance as an ArchiveFragment through ListingFragmentInjector. getContext and inflated
 * views both receive that wrapper. The componentContext and injected fields keep repeated attach
 * calls from rebuilding the wrapper or injecting twice.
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

public abstract class ListingFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Volatile so the double-checked creation in componentManager() hands other threads a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix being disabled. While it is true, getContext returns the
     * cached wrapper even after the fragment has detached.
     */
    private boolean contextReady;

    /**
     * Set before the injection call, so that subsequent calls from either onAttach overload return
     * at once.
     */
    private boolean injected = false;

    ListingFragmentBase() {
    }

    ListingFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built once and never replaced; a different later host would still see the old
     * one, which is why onAttach(Activity) checks the activity first.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts this to ArchiveFragment for the inject call. A subclass of another type fails with
     * ClassCastException, and the flag stays set.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ListingFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Example: a detached fragment with the fix active gets null; an attached one gets the
     * component wrapper rather than the host context.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    /**
     * Double-checked creation: there is no lock once the manager exists, and the recheck under the
     * lock stops two threads from each building one.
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
