/*
 * Base class that injects a fragment through Hilt as an AccountFragment, using AccountComponent.
 * On attach it builds a context wrapper and then injects once, taking the component from a
 * FragmentComponentManager that is created lazily under a lock. getContext and the overridden
 * layout inflater both use the wrapper, and ViewModels come from Hilt's fragment factory wrapped
 * around the default one.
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

public abstract class HiltAccountFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set at the same moment as the wrapper. When true, getContext still returns the wrapper after
   * the fragment loses its base context.
   */
  private boolean disableGetContext;

  /**
   * volatile so that threads which skip the lock in componentManager still see a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run, since both onAttach overloads reach injectIfNeeded.
   */
  private boolean injected = false;

  HiltAccountFragment() {}

  HiltAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Only the first call creates the wrapper; reuse across attaches is why onAttach(Activity)
    // confirms the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: if the fragment was never attached, the base context is null and the flag is false,
    // so the result is null; after init with the flag true, the stored wrapper is returned
    // whatever the base context is.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before inject runs, so a repeated call during the same attach finds it set and does
      // nothing.
      injected = true;
      AccountComponent component = ((AccountComponent) generatedComponent());
      // Treats this as an AccountFragment, which holds only when the concrete subclass is one.
      AccountFragment typedThis = UnsafeCasts.<AccountFragment>unsafeCast(this);
      component.inject(typedThis);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails with IllegalStateException when an instance already wrapped for one activity is
    // attached to another.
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
    // Inflated views receive the fragment's wrapped context through the cloned inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First check avoids the lock once the manager exists; the repeat check inside the lock
    // ensures only one manager is ever stored.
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
