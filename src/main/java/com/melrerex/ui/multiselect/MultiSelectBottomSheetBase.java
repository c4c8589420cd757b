/*
 * Connects a bottom sheet to Hilt in the same way. onAttach builds one context wrapper, then
 * injectOnce hands the fragment to the component from a lazily created manager, at most once per
 * instance. getContext and onGetLayoutInflater expose wrapped contexts, and the default ViewModel
 * factory goes through Hilt. Each onAttach must call super first so that super.getContext() is
 * already set when the wrapper is built.
 */
package com.melrerex.ui.multiselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The generated component must implement LoadMappedListingsInjector and the instance must
 * be a LoadMappedListingsFragment, or the casts in injectOnce fail.
 */
public abstract class MultiSelectBottomSheetBase extends BaseBottomSheetFragment implements ChainedProvider {
    /**
     * Created once, from a non-null host context, and never replaced afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until the wrapper exists; after that it decides whether getContext returns the
     * wrapper once the host context is gone.
     */
    private boolean hasComponentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            // Flipped before the casts, so a ClassCastException is not followed by a second
            // attempt on a later attach.
            injected = true;
            ((LoadMappedListingsInjector) this.generatedComponent()).injectFragment((LoadMappedListingsFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and after detach unless the flag recorded at
        // wrapping time is true.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback and lets Hilt supply ViewModels for this
        // sheet.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach; otherwise the activity must be the one
        // the wrapper was built on, or an IllegalStateException is thrown.
        Preconditions.checkState(
                componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for the sheet see a context wrapped with this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking once the manager is set; the repeated check under
        // componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()}, but this should be used with caution because the component manager is
     * not recreated once it is created.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
