/*
 * Adds Hilt injection to a subclass. On attach it builds a fragment ContextWrapper around the host
 * context, lazily creates a FragmentComponentManager, and casts its component to
 * ReportFragmentInjector to inject this instance as a ListingTaxFragment. The same wrapper is
 * returned from getContext and given to the inflater. The cached wrapper and the injected flag
 * keep repeated attach calls from building or injecting more than once.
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

public abstract class ReportFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Volatile makes the double-checked creation in componentManager() publish a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * True when FragmentGetContextFix is disabled for the host. getContext then returns the cached
     * wrapper even while the fragment is detached.
     */
    private boolean contextReady;

    /**
     * Set first inside injectOnce, so later calls from either attach overload skip injection.
     */
    private boolean injected = false;

    ReportFragmentBase() {
    }

    ReportFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Wraps the host only once; afterwards the original wrapper is reused, which is why
     * onAttach(Activity) checks the activity before calling this.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts this to ListingTaxFragment for the inject call. Any other runtime type throws
     * ClassCastException after the flag has been set.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ReportFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Example: when detached with the fix active, the method returns null; when attached, it
     * returns the component wrapper, not the raw host.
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
     * Once the manager exists, the first check avoids the lock; the recheck inside the lock makes
     * sure only one manager is ever built.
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
