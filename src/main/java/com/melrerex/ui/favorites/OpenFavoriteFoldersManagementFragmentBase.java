/*
 * Lazily creates one FragmentComponentManager per fragment and, on attach, uses its component to
 * inject this fragment as an AddListingsToFavoritesFoldersDialog. Attaching also caches a context
 * wrapper that getContext() returns in place of the host context, and the layout inflater is given
 * a similar wrapper. The cached wrapper and the injected flag make later attach calls skip the
 * work already done, leaving only the activity-match check.
 */
package com.melrerex.ui.favorites;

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
import dagger.hilt.internal.UnsafeCasts;

/** Sets up the Hilt fragment component and injects the fragment once it is attached. */
public abstract class OpenFavoriteFoldersManagementFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in componentManager() never hands another thread a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Null until ensureInjected() first runs and never reassigned after that; onAttach(Activity)
     * checks its activity against the new host.
     */
    private ContextWrapper baseContext;
    private boolean disableGetContextFix;

    /**
     * Creates the wrapper and reads the flag only while baseContext is null; once it is set, later
     * calls return straight away.
     */
    private void ensureInjected() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the cached wrapper whenever the superclass has a context; otherwise it returns
        // null unless the flag is true, and the flag can only be true after ensureInjected() has
        // stored a wrapper.
        if (super.getContext() != null || this.disableGetContextFix) {
            ensureInjected();
            return this.baseContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the superclass inflater untouched; views inflated through the
        // clone get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists; rereading inside the lock
        // stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Called from componentManager() under componentLock, at most once per instance.
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before the call, so a throwing injection is not retried. The casts
        // require generatedComponent() to implement the injector and the fragment to be an
        // AddListingsToFavoritesFoldersDialog.
        if (!this.injected) {
            this.injected = true;
            ((OpenFavoriteFoldersManagementFragmentInjector) generatedComponent()).injectOpenFavoriteFoldersManagementFragment((AddListingsToFavoritesFoldersDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureInjected() runs, so the check only covers a wrapper left by an earlier
        // attach; on the first attach it is null and the check passes.
        ContextWrapper contextWrapper = this.baseContext;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectFragment();
    }
}
