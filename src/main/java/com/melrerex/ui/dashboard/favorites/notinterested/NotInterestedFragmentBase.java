/*
 * Wires the "not interested" fragment into dependency injection by wrapping its context, inflater
 * and view-model factory around a FragmentComponentManager created on first use. On attach it
 * wraps the host context, then inject() casts this to NotInterestedFragment and hands it to the
 * component once. The wrapper and its flag are captured on first need and kept for the life of the
 * instance.
 */
package com.melrerex.ui.dashboard.favorites.notinterested;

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
import providers.UncheckedCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class NotInterestedFragmentBase extends BaseFragment2 implements
        GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Read once alongside the wrapper; when true, getContext returns the wrapper even with no base
     * context.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to one run per instance across both onAttach overloads.
     */
    private boolean fragmentInjected = false;

    NotInterestedFragmentBase() {
    }

    NotInterestedFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The null check makes this idempotent, so both onAttach overloads and getContext can call it
     * freely.
     */
    private void injectContextIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!fragmentInjected) {
            // Marked first so re-entry during injection does nothing.
            fragmentInjected = true;
            ((NotInterestedFragmentInjector) generatedComponent()).inject((NotInterestedFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With a null base context this yields null unless the flag is set; otherwise it yields
        // the cached wrapper.
        if(super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.injectContextIfNeeded();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
	public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping needs the base context that super.onAttach has just made available.
        this.injectContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned inflater carries a wrapper tied to this fragment so inflated views can look up
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the manager is created only once.
        if (this.componentManager == null) {
            // Re-checks after taking the lock because another thread may have built the manager
            // while this one waited.
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Throws if a wrapper already exists for a different activity; a fresh instance or the
        // same activity passes.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContextIfNeeded();
        inject();
    }
}
