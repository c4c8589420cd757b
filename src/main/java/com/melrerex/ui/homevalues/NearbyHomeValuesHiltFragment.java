/*
 * Supplies Hilt field injection for a BaseFragment2 subclass. A FragmentComponentManager is
 * created lazily and shared by generatedComponent and getDelegate2. The first attach builds a
 * component-aware context wrapper, then injects by casting the component to
 * NearbyHomeValuesFragmentInjector and this fragment to HomeValuesListFragment. getContext returns
 * null before attach and the cached wrapper afterwards. The inflater and default ViewModel factory
 * also route through this fragment's component.
 */
package com.melrerex.ui.homevalues;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class NearbyHomeValuesHiltFragment extends BaseFragment2
        implements ChainedProvider {
    // ContextWrapper, lazy-initialized
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    // @Nullable will lazy-init
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * A plain boolean, touched only by inject, which the attach callbacks drive.
     */
    private boolean injected = false;
    NearbyHomeValuesHiltFragment() {
        super();
    }
    NearbyHomeValuesHiltFragment(int contentLayoutId) {
        // Forwards the layout id to BaseFragment2 unchanged; the injection state is the same for
        // both constructors.
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read when the wrapper is built, from the same base context, and kept for the
            // instance's lifetime.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Object generatedComponent() {
        return getDelegate2().generatedComponent();
    }
    @Override
    public Context getContext() {
        // Before attach, return null unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With the flag true this runs even without a base context, but by then the wrapper
        // already exists and is returned as cached.
        initializeComponentContext();
        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Checks that a repeat attach targets the activity behind the cached wrapper. A retained
        // fragment moved to another activity throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    protected void inject() {
        if (!injected) {
            // Set first, so later calls to inject from either onAttach overload return at once.
            injected = true;
            ((NearbyHomeValuesFragmentInjector) generatedComponent()).injectFragment(UncheckedCasts.<HomeValuesListFragment>cast(this));
        }
    }
    @Override
    public final FragmentComponentManager getDelegate2() {
        // The volatile read avoids taking the lock once the manager exists. The inner check stops
        // two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    /**
     * Creates the component manager. This method can be overridden in order to provided a custom
     * implementation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
