/*
 * Hilt base for the ScheduleShowingDialog bottom sheet, extending BaseBottomSheetFragment. It
 * builds its FragmentComponentManager lazily and wraps the host context and inflater so lookups
 * reach the fragment component. It injects the dialog once, on attach. Both attach paths create
 * the wrapper before injecting. getContext, the inflater, the view model factory and
 * generatedComponent all use the same manager.
 */
package com.melrerex.ui.details.scheduleshowing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ScheduleShowingComponentBase extends BaseBottomSheetFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Set on first use and never reset, so the first host stays bound.
     */
    private ContextWrapper componentContext;
    /**
     * If the library flag is true, getContext returns the wrapper even once the sheet is detached.
     */
    private boolean hasParentContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking after creation. The inner check under componentLock keeps
        // a single manager, and volatile publishes it.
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
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void createComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Gives null when detached unless the flag was true at wrapper creation.
        if (super.getContext() != null || hasParentContext) {
            createComponentContext();
            return componentContext;
        } else {
            return null;
        }
    }

    protected void injectOnce() {
        if (!injected) {
            // Set first so repeated attaches skip injection, even after a failed attempt. The cast
            // fails unless this is a ScheduleShowingDialog.
            injected = true;
            ((ScheduleShowingFragmentInjector)generatedComponent()).injectFragment((ScheduleShowingDialog) UncheckedCasts.<Object>cast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component wrapper, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built over the superclass factory as its delegate.
        return DefaultViewModelFactories
                .getFragmentFactory(
                        this, super.getDefaultViewModelProviderFactory());
    }

    /*
     * Overridden to ensure the fragment will only be injected once. This ensures the fragment will be injected
     * regardless of what subclasses do using the onAttach methods.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentContext();
        injectOnce();
    }


    /*
     * Overridden to ensure the fragment will only be injected once. This ensures the fragment will be injected
     * regardless of what subclasses do using the onAttach methods.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Attaching to a different activity fails, since the first wrapper is kept.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentContext();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
