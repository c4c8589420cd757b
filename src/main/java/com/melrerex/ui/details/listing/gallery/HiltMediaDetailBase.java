/*
 * Fragment base that wires subclasses into Hilt through MediaDetailInjector. On attach it wraps
 * the host context, gets the component from a lazily built FragmentComponentManager and injects
 * the subclass a single time. The same wrapper is returned by getContext and installed in the
 * cloned layout inflater, so code and views resolve against this fragment's component.
 */
package com.melrerex.ui.details.listing.gallery;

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

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

public abstract class HiltMediaDetailBase extends BaseFragment2 implements ChainedProvider {

    /**
     * Made at most once in getDelegate2; volatile so the unlocked read sees a complete manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Stores the FragmentGetContextFix flag from the host context, which decides getContext's
     * result after detach.
     */
    private boolean parentIsHilt;
    private boolean injected = false;

    HiltMediaDetailBase() {
        super();
    }

    HiltMediaDetailBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // Only the first call sets the wrapper and flag; later attaches keep them.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails the state check when the existing wrapper points at another activity, that is,
        // this instance was attached to a new host.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    protected void inject() {
        // Flag flipped first, so repeat onAttach calls skip injection and a failed injection is
        // not tried again.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement MediaDetailInjector.
            MediaDetailInjector injector = ((MediaDetailInjector) get2());
            injector.injectMediaDetail(UncheckedCasts.cast(this));
        }
    }

    @Override
    public final Object get2() {
        return getDelegate2().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless the flag is true.
        if (super.getContext() == null && !parentIsHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager getDelegate2() {
        // Double-checked locking ensures that only one manager is created.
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a wrapped context that can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
