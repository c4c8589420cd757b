/*
 * Hilt base for a fragment: once attached it builds a fragment-bound ContextWrapper over the host
 * context and has the fragment component, through CmaListInjector, inject this object as a
 * CmaFragment, a single time per instance. The component comes from a FragmentComponentManager
 * created lazily behind componentLock. The context, layout inflater and default view-model factory
 * are all routed through Hilt, so views and view models share that component.
 */
package com.melrerex.ui.cma;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.melrerex.ui.base.BaseFragment2;

public abstract class HiltCmaListFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read from the FragmentGetContextFix flag when the wrapper is first made; if true, getContext
     * keeps handing out the wrapper even once the host context is null.
     */
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Flipped before injecting; both onAttach overloads share it, so injection runs once and is
     * not repeated if it throws.
     */
    private boolean injected;

    HiltCmaListFragment() {
        componentLock = new Object();
        injected = false;
    }

    HiltCmaListFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentLock = new Object();
        injected = false;
    }

    private void initializeContext() {
        // Only the first call wraps; later calls keep the original wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Both casts are checked: a component lacking CmaListInjector, or an instance that is
            // not a CmaFragment, throws ClassCastException here.
            this.injected = true;
            ((CmaListInjector) generatedComponent()).injectCmaList((CmaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset this returns null, like an unattached fragment.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // The wrapper exists only after a previous attach; an activity different from the one it
        // wraps means the fragment was kept across hosts, so checkState below throws.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; volatile publishes the finished manager to threads that skip the
        // lock, and the recheck inside prevents a second one being created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
