/*
 * Gives a subclass Hilt injection. On attach, it wraps the host context in a fragment
 * ContextWrapper, lazily creates a FragmentComponentManager, and has that component inject this
 * instance as a GeneralFragment through GeneralFragmentInjector. The same wrapper is what
 * getContext returns and what inflated views receive. The cached wrapper and the injected flag
 * make repeated attach calls build and inject only once.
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

public abstract class GeneralFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    /**
     * Read outside the lock in componentManager(); volatile keeps that unlocked read from seeing a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Set from the FragmentGetContextFix flag. When true, getContext keeps returning the cached
     * wrapper even after super.getContext() has turned null.
     */
    private boolean contextReady;

    /**
     * Set before injecting, so later injectOnce calls from either onAttach overload do nothing.
     */
    private boolean injected = false;

    GeneralFragmentBase() {
    }

    GeneralFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once; a later host context is never rewrapped, which is why
     * onAttach(Activity) checks the activity before calling this.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The component is cast to GeneralFragmentInjector and this to GeneralFragment. If the runtime
     * class is not a GeneralFragment, the call throws ClassCastException, and by then injected is
     * already true.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((GeneralFragmentInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns null only when the fragment is detached and contextReady is false. Otherwise it
     * returns the wrapper, created on demand, rather than the raw host context.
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
     * Clones the inflater with a wrapper tied to this fragment, so that inflated views get a
     * context that leads back to it.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    /**
     * The unlocked check skips the lock once the manager exists; the recheck inside the lock stops
     * two threads from each creating one.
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
