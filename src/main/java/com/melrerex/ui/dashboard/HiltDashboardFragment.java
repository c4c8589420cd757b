/*
 * Base class that connects a fragment to Hilt injection. On attach it builds a context wrapper,
 * then gets the component from a lazily created FragmentComponentManager and injects the fragment
 * as a DashboardFragment through DashboardFragmentComponent. getContext returns that same wrapper,
 * layout inflation uses a wrapped inflater, and ViewModels come from Hilt's fragment factory. The
 * injected flag limits injection to one run, and a lock makes sure the component manager is
 * created only once.
 */
package com.melrerex.ui.dashboard;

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

public abstract class HiltDashboardFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is first built; if true, getContext keeps returning the wrapper
     * after the base context turns null.
     */
    private boolean disableGetContext;
    private boolean injected;
    private final Object componentLock = new Object();
    /**
     * volatile so the double-checked creation in componentManager makes a fully built manager
     * visible to other threads.
     */
    private volatile FragmentComponentManager cachedComponentManager = null;

    private void initContext() {
        // Only the first call builds the wrapper; later attaches reuse it, which is why
        // onAttach(Activity) checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach, super.getContext() is null and the flag is still
        // false, so null comes back. If the flag was read as true at init, a detached fragment
        // keeps returning its old wrapper instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so that when both onAttach overloads run in one attach the
            // second call skips injection.
            this.injected = true;
            ((DashboardFragmentComponent) generatedComponent()).inject((DashboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltDashboardFragment() {}

    HiltDashboardFragment(int i) {
        super(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a fragment already wrapped for one activity is attached
        // to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get the fragment's wrapped context instead
        // of the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the ViewModels it knows about and falls back to the superclass
        // factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the unlocked read avoids locking once the manager is set, and the second
        // read under the lock keeps two threads from each creating a manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * componentManager calls this at most once per instance; a subclass can override it to supply
     * a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
