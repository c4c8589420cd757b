/*
 * Attaches Hilt field injection to RecommendedListingsTabFragment. Each attach runs
 * ensureContextInitialized and then injectOnce, which asks the FragmentComponentManager for its
 * component and passes this fragment to it as a RecommendationsFragmentInjectorAlt. The manager is
 * built lazily under a lock. getContext returns the stored wrapper, onGetLayoutInflater clones the
 * inflater around a new wrapper, and view model creation is routed through Hilt's fragment
 * factory.
 */
package com.melrerex.ui.agent_branded.recommendations;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection base for RecommendedListingsTabFragment. injectOnce casts this to that type, so the
 * runtime instance must be one.
 */
public abstract class RecommendedListingsTabFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread reading it outside the lock in componentManager() sees either null or a
     * finished manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Read by getContext; while it is false, a detached fragment reports a null context.
     */
    private boolean contextAvailable;
    private boolean injected = false;

    RecommendedListingsTabFragmentBase() {
    }

    RecommendedListingsTabFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Guarded by the null check, so the wrapper and flag are fixed on the first attach and reused
     * afterwards.
     */
    private void ensureContextInitialized() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Compares the kept wrapper's activity with the new one, so a fragment reattached to a
        // different activity fails here with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextInitialized();
        this.injectOnce();
    }

    protected void injectOnce() {
        // The flag is never reset once true, so injection happens at most once per instance even
        // across reattaches.
        if (!this.injected) {
            this.injected = true;
            ((RecommendationsFragmentInjectorAlt)this.generatedComponent()).inject((RecommendedListingsTabFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when the superclass has no context and the flag is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureContextInitialized();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextInitialized();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on every call, unlike getContext, which keeps
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
