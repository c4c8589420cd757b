/*
 * Gives a fragment base class Hilt injection. When attached, the host context is wrapped once and
 * the fragment is injected once, through the component that get2() takes from a
 * FragmentComponentManager built lazily under a lock by getDelegate2(). getContext() and the
 * layout inflater return contexts wrapped for this fragment, and the default ViewModel factory is
 * routed through Hilt.
 */
package com.melrerex.ui.findapro.claimprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ClaimProfileBaseFragment extends BaseFragment2 implements ChainedProvider {
    private ContextWrapper contextWrapper;

    /**
     * Remains false until initContext() runs; when true, getContext() still returns the cached
     * wrapper after the host context is null.
     */
    private boolean contextFixDisabled;

    /**
     * Volatile so the lock-free first read in getDelegate2() sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ClaimProfileBaseFragment() {
    }

    ClaimProfileBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = this.contextWrapper;
        // Reattaching to a different activity than the one behind the cached wrapper throws
        // IllegalStateException, as the wrapper is built only once.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so injection runs at most once even if both onAttach overloads
            // run or injection throws.
            injected = true;
            ((ClaimProfileFragmentInjector) get2()).inject((ClaimProfileFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fix is active, a detached fragment yields null instead of the stale wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here see a context wrapped for this fragment rather than the host context
        // alone.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object get2() {
        return getDelegate2().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager getDelegate2() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads passing the first check still create
                // only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
