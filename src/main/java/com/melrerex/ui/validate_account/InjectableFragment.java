/*
 * Abstract bottom-sheet fragment that wraps its context and layout inflater with
 * FragmentComponentManager wrappers. It creates its component manager lazily under a lock and
 * injects itself once through ValidateAccountFragmentInjector. Both onAttach overloads run
 * initializeContext and then injectIfNeeded, so the wrapper exists before injection. getContext
 * returns null before attachment unless hasBaseContext was set. The component manager also backs
 * generatedComponent, which injection depends on.
 */
package com.melrerex.ui.validate_account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

public abstract class InjectableFragment extends BaseBottomSheetFragment implements ChainedProvider {
    /**
     * volatile lets the unlocked first check in getDelegate2 see a fully constructed manager that
     * another thread created.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    private boolean hasBaseContext;
    private ContextWrapper contextWrapper;
    /**
     * Guards against injecting twice when both onAttach overloads run during one attach.
     */
    private boolean injected = false;

    private void initializeContext() {
        // The wrapper is built once; a later attach reuses it, and onAttach(Activity) checks that
        // the activity is the same one.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and hasBaseContext is false, so this
        // returns null instead of building a wrapper around a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory through Hilt's DefaultViewModelFactories, so view models
        // requested by this fragment use the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views the component-aware context
        // instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getDelegate2().generatedComponent();
    }

    @Override
    public final FragmentComponentManager getDelegate2() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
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
     * Overridable hook that getDelegate2 calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject is called, so if the cast or inject throws, injection
            // is not retried on a later attach.
            injected = true;
            ((ValidateAccountFragmentInjector) generatedComponent()).inject(UncheckedCasts.cast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when the wrapper is null, or when reattaching to
        // the same activity; attaching to a different activity fails with this message.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContext();
        injectIfNeeded();
    }
}
