/*
 * Wires a DriveTimeFilterDialogFragment into Hilt: on attach it wraps the host context, lazily
 * builds one fragment component manager, and injects the fragment through FragmentInjectorD at
 * most once. getContext and the layout inflater hand out component-aware wrappers, and the default
 * ViewModel factory is Hilt's fragment factory layered over the superclass one. A later attach to
 * a different activity fails a state check.
 */
package com.melrerex.ui.dashboard.search.filters.forms;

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

import providers.ChainedProvider;
import providers.UncheckedCasts;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for a filter fragment: creates the fragment component and injects the
 * fragment when it is attached.
 */
public abstract class HiltFilterFragmentBaseB extends BaseBottomSheetFragment implements ChainedProvider {
    private ContextWrapper contextWrapper;
    /**
     * Set alongside the wrapper; before that it is false, so getContext on a never-attached
     * fragment returns null.
     */
    private boolean disableGetContextFix;
    private final Object componentLock = new Object();

    // Component reference cache
    private volatile FragmentComponentManager componentManagerField;
    /**
     * Set before inject runs, so repeated attach callbacks skip injection.
     */
    private boolean injected = false;

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getDelegate2().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix disabled, the wrapper built earlier is returned even after the base context
        // is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // If the superclass also forwards to onAttach(Activity), that path injects first and this
        // call finds the flag already set.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the fragment component manager, creating it only once in a thread-safe manner.
     */
    @Override
    public final FragmentComponentManager getDelegate2() {
        if (componentManagerField == null) {
            // The locked recheck stops two threads that both saw null from each creating a
            // manager.
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
    }

    /**
     * This creates a fragment component manager instance for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // FragmentInjectorD.
            FragmentInjectorD fragmentInjector = ((FragmentInjectorD) generatedComponent());
            // Fragment has not been injected yet.
            DriveTimeFilterDialogFragment fragment = UncheckedCasts.cast(this);

            fragmentInjector.inject(fragment);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists, or when the wrapper still resolves
        // to this same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeContextWrapper();
        injectFragment();
    }
}
