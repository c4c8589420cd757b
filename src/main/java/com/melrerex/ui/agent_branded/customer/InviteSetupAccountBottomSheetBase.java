/*
 * Base that lets a BaseFragment2 subclass receive dependencies from Hilt. On attach it builds a
 * context wrapper once, then injects through InviteSetupAccountInjector using a component manager
 * made on first use. A flag ensures injection happens only once. The wrapped context is returned
 * from getContext and given to the layout inflater, and the ViewModel factory delegates to Hilt.
 */
package com.melrerex.ui.agent_branded.customer;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class InviteSetupAccountBottomSheetBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableContextCheck;
    /**
     * Volatile so that the first, unlocked null check in componentManager sees a manager published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package.
     */
    InviteSetupAccountBottomSheetBase() {
    }

    /**
     * Forwards contentLayoutId to BaseFragment2.
     */
    InviteSetupAccountBottomSheetBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Runs only while no wrapper exists, so repeated attach calls keep the first one.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null base context with the check enabled gives null; with the check disabled, the
        // wrapper from an earlier attach is still returned.
        if (super.getContext() == null && !this.disableContextCheck) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily creates the component manager with double-checked locking.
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

    protected void inject() {
        if (!this.injected) {
            // Marked before the call so that inject never runs twice, even if the injection itself
            // throws.
            this.injected = true;
            ((InviteSetupAccountInjector) generatedComponent()).inject((AbaCustomerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach has a null wrapper and passes; attaching again with an activity other
        // than the one behind the wrapper throws with the given message.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
