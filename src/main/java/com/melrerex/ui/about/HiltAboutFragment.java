/*
 * Base for a fragment that Hilt injects through AboutFragmentInjector, which takes an
 * AboutFragment. Both onAttach overloads call the same steps: build the context wrapper on first
 * use, then ask the lazily created component manager for the component and inject once.
 * getContext, the inflater and the view model factory all route through Hilt's fragment helpers,
 * so views and view models created for this fragment see the wrapped context and injected
 * factories.
 */
package com.melrerex.ui.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

public abstract class HiltAboutFragment extends BaseFragment2 implements ChainedProvider {
    private volatile FragmentComponentManager managerInstance;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when it is true, getContext
     * keeps returning the old wrapper after the base context is gone.
     */
    private boolean contextAllowed;
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend this class.
     */
    HiltAboutFragment() {}

    /**
     * Only the first call has an effect; later calls keep the first wrapper and flag even if the
     * base context has changed.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AboutFragmentInjector) get2()).inject(UncheckedCasts.cast(this));
        }
    }

    @Override
    public final Object get2() {
        return getDelegate2().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAllowed) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run; context setup and injection happen only once.
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context wrapped around this fragment, so views inflated from
        // it get that context rather than the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager getDelegate2() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (managerInstance == null) {
            synchronized (componentLock) {
                if (managerInstance == null) {
                    managerInstance = createComponentManager();
                }
            }
        }
        return managerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    HiltAboutFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is captured before initContext, so on the first attach it is null and the
        // check passes; if a later attach brings a different activity, the check throws.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
