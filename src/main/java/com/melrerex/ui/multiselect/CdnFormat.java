/*
 * Connects a fragment to Hilt. On attach it wraps the host context once and then injects the
 * fragment through the component that a lazily created FragmentComponentManager supplies.
 * getContext and the layout inflater both hand out wrapped contexts. The default ViewModel factory
 * is routed through Hilt's fragment factory. Each onAttach calls super first, so
 * super.getContext() is set, then builds the wrapper, then injects; injection runs at most once
 * per instance.
 */
package com.melrerex.ui.multiselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MultiSelectOptionsFragment. inject() casts the result of UnsafeCasts.unsafeCast(this) to that type, so
 * any other subclass fails on attach.
 */
public abstract class CdnFormat extends BaseFragment2 implements GeneratedComponentManagerHolder {
    /**
     * Built from the first non-null host context and kept for the life of the instance, because
     * initComponentContext never rebuilds it.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the isFragmentGetContextFixDisabled result for the context the wrapper was built from;
     * while true, getContext keeps returning the wrapper after super.getContext() goes null.
     */
    private boolean contextIsHilt;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    CdnFormat() {
        super();
    }
    
    CdnFormat(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // Set before the cast and the injection, so if either throws, a later attach does not
            // try again.
            injected = true;
            // Throws ClassCastException if generatedComponent() returns something that does not implement
            // MultiSelectOptionsInjector.
            MultiSelectOptionsInjector fragmentComponent = (MultiSelectOptionsInjector) generatedComponent();
            MultiSelectOptionsFragment fragment = (MultiSelectOptionsFragment) UnsafeCasts.unsafeCast(this);
            fragmentComponent.injectMultiSelectOptionsFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @Nullable
    public Context getContext() {
        // Before the first attach the host context is null and the flag is false, so this returns
        // null. After detach it also returns null when the flag is false, but returns the old
        // wrapper when the flag is true.
        if (super.getContext() == null && !contextIsHilt) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels obtained without an explicit factory are
        // created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Compares against the activity behind the wrapper from an earlier attach; re-attaching to
        // a different activity fails here with IllegalStateException instead of reusing a wrapper
        // built for the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context that wraps the inflater's own context
        // together with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under the lock stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
    
    /**
     * componentManager() caches whatever this returns for the life of the fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
