/*
 * Adds Hilt injection to a subclass. Attaching wraps the host context in a fragment
 * ContextWrapper, creates a FragmentComponentManager on first use, and casts its component to
 * HistoryFragmentInjector to inject this instance as a ListingMlsFragment. getContext and the
 * layout inflater both hand out that wrapper. The componentContext and injected fields ensure that
 * a second attach neither rebuilds the wrapper nor injects again.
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

public abstract class HistoryFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Volatile because componentManager() reads it without holding the lock, and that read must
     * never see a manager still under construction.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Mirrors FragmentGetContextFix being disabled for the host. When it is true, getContext
     * returns the cached wrapper even while detached.
     */
    private boolean contextReady;

    /**
     * Flipped before the inject call, so overlapping or repeated attach calls inject at most once.
     */
    private boolean injected = false;

    HistoryFragmentBase() {
    }

    HistoryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wraps the host context only when no wrapper exists yet; after that, the first wrapper is
     * returned for the fragment's lifetime.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires the concrete instance to be a ListingMlsFragment. Otherwise the inject call throws
     * ClassCastException after the flag has already been set.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((HistoryFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Example: when detached with the fix active, super.getContext() is null and contextReady is
     * false, so the method returns null. When attached, it returns the wrapper instead of the
     * host.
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
     * Creates the manager at most once: the locked recheck stops a second thread that also saw
     * null from replacing it.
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
