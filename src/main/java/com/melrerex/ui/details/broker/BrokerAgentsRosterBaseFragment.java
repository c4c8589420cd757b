/*
 * Gives a Hilt fragment its injection plumbing: on attach it wraps the host context, then injects
 * the fragment through its component at most once per instance. The component manager is built
 * lazily and is reached by generatedComponent, which injectOnce uses. Both onAttach overloads
 * build the wrapper before injecting, so the wrapper exists before injection runs and before
 * getContext hands it out. The ViewModel factory and layout inflater hooks route through Hilt
 * helpers tied to this fragment.
 */
package com.melrerex.ui.details.broker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BrokerAgentsRosterBaseFragment extends BaseFragment2
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Set before the injector runs, so later onAttach calls on this instance skip injection.
     */
    private boolean injected;
    /**
     * Built on first attach and never reset here, so getContext returns this same wrapper on every
     * later call.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read only when the wrapper is built, so it stays false before the first attach and
     * getContext returns null until then.
     */
    private boolean disableGetContextFix;

    BrokerAgentsRosterBaseFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    BrokerAgentsRosterBaseFragment(int layoutRes) {
        super(layoutRes);
        componentLock = new Object();
        injected = false;
    }

    /**
     * The null check makes repeated calls from both onAttach overloads and getContext harmless;
     * the first attached context is the one wrapped.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // This cast fails if the fragment's component does not implement
            // BrokerAgentsRosterInjector; the unchecked cast of this below holds only when the
            // instance is a BrokerAgentsRosterFragment.
            BrokerAgentsRosterInjector gen = (BrokerAgentsRosterInjector) generatedComponent();
            gen.injectAgentsRoster(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager, which creates the manager on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment, return null unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, and on a re-attach to the same
        // activity; attaching to a different activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // The framework's onAttach(Context) can itself call onAttach(Activity), so both overloads
        // may run on one attach; the wrapper null check and the injected flag keep that to one
        // wrapper and one injection.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone receive a context wrapper tied to this fragment instead
        // of the bare inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Subclasses may override this; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
