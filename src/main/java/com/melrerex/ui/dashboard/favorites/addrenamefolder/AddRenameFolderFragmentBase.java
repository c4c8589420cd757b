package com.melrerex.ui.dashboard.favorites.addrenamefolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Bottom-sheet base that gives the dialog its component, a context wrapping it and one injection
 * as AddRenameFolderDialogFragment on attach.
 */
public abstract class AddRenameFolderFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /** Lazily created component manager of this fragment. */
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock used only by v4 when building componentManager. The field is volatile, so the unlocked
     * read sees a fully built manager.
     */
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, under the
        // lock, stops two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Hook for subclasses; v4 calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Wraps the host context once so that the fragment's component can be reached from it. */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // disableGetContextFix is taken from the first host context only, because this block runs
            // only while componentContext is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a host context the wrapper is only handed out when disableGetContextFix is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // With no host context, this point is reached only after disableGetContextFix was set inside
        // initContext. So the earlier wrapper is returned.
        initContext();

        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through, so ViewModels are created by way of this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Both overloads can run for one attach; initContext and injectIfNeeded ignore repeats.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context tied to this fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    protected void injectIfNeeded() {
        // The flag is set before inject runs, so inject is tried at most once, even if it throws.
        if (injected) return;
        injected = true;
        ((AddRenameFolderInjector) generatedComponent()).inject((AddRenameFolderDialogFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initContext so that an earlier attach can be compared against
        // the new activity.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        initContext();
        injectIfNeeded();
    }
}
