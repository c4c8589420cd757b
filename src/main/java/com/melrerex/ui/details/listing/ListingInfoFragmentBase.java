/*
 * Gives a subclass Hilt injection. On attach it wraps the host context in a fragment
 * ContextWrapper, creates a FragmentComponentManager lazily, and casts its component to
 * ListingInfoFragmentInjector so that this instance is injected as an AudioTourFragment.
 * getContext and the layout inflater expose that wrapper. A cached wrapper and the injected flag
 * make repeated attaches do the work only once.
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

public abstract class ListingInfoFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked null check in componentManager() sees either null or a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Records whether FragmentGetContextFix is disabled for the host. If so, getContext returns
     * the cached wrapper even once the fragment is detached.
     */
    private boolean contextReady;

    /**
     * Set ahead of the inject call, so injection happens at most once per fragment instance.
     */
    private boolean injected = false;

    ListingInfoFragmentBase() {
    }

    ListingInfoFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the wrapper only when it is missing, so the first host context wrapped stays in use
     * from then on.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts this to AudioTourFragment for the inject call. Any other runtime type throws
     * ClassCastException after injected is already true.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ListingInfoFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Gives null only when detached with contextReady false; otherwise it returns the wrapper,
     * creating it first if needed.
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
     * The locked second null check stops concurrent callers from both creating a manager; the
     * first check skips the lock afterwards.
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
