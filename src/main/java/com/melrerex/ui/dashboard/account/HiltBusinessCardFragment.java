/*
 * Base class that Hilt injects as an AgentAccountFragment through
 * AccountFragmentInjector.injectAgentAccountFragment. On attach a context wrapper is built first,
 * and then injection runs once using the component held by a lazily created
 * FragmentComponentManager. getContext and the overridden inflater both use that wrapper, and
 * ViewModel creation goes through Hilt's fragment factory.
 */
package com.melrerex.ui.dashboard.account;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBusinessCardFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read alongside building the wrapper; when true, getContext returns the wrapper even after the
   * base context becomes null.
   */
  private boolean disableGetContext;

  /**
   * volatile so that the lock-free read in componentManager never observes a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stays true after the first injection, so later attach callbacks do not inject again.
   */
  private boolean injected = false;

  HiltBusinessCardFragment() {}

  HiltBusinessCardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Builds the wrapper only once; if the fragment is attached again, the existing wrapper is
    // kept and checked against the new activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: with no base context and the flag still false, as on a fresh instance, this returns
    // null; if the flag was read as true, the wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, which handles any ViewModel Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped first, so re-entry from the other onAttach overload returns without injecting
      // twice.
      injected = true;
      AccountFragmentInjector component = ((AccountFragmentInjector) generatedComponent());
      // Treats this as an AgentAccountFragment; injection relies on the concrete subclass actually
      // being one.
      AgentAccountFragment typedThis = UnsafeCasts.<AgentAccountFragment>unsafeCast(this);
      component.injectAgentAccountFragment(typedThis);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A retained instance reattached to a new activity fails here with IllegalStateException,
    // because the stored wrapper points at the old activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views the wrapped context so that they can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Lock-free fast path once the manager is set; the inner check makes sure only one thread
    // creates it.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
