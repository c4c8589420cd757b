/*
 * Base class that Hilt injects as a BusinessCardFragment through
 * BusinessCardFragmentInjector.injectBusinessCardFragment. Each onAttach overload builds a context
 * wrapper and then injects once, using the component from a FragmentComponentManager that is
 * created lazily under a lock. The wrapper is shared by getContext and the cloned layout inflater,
 * and ViewModels are built by Hilt's fragment factory with the default one as fallback.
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

public abstract class HiltConsumerDashboardFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Taken when the wrapper is created; true means getContext keeps returning the wrapper even
   * after the fragment has no base context.
   */
  private boolean disableGetContext;

  /**
   * volatile so that a manager published inside the lock is fully visible to threads reading it
   * without the lock.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injection so it happens only once, although both onAttach overloads call
   * injectIfNeeded.
   */
  private boolean injected = false;

  HiltConsumerDashboardFragment() {}

  HiltConsumerDashboardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The first call fixes the wrapper; later calls leave it unchanged, and onAttach(Activity)
    // checks that it still matches the activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: an instance that was never attached has a null base context and the flag false, so
    // it gets null; with the flag true from init, it gets the wrapper instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory serves as the fallback for ViewModels outside Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injection runs so that a repeat call during the same attach exits early.
      injected = true;
      BusinessCardFragmentInjector component = ((BusinessCardFragmentInjector) generatedComponent());
      // Treats this as BusinessCardFragment, which requires the concrete subclass to be that type.
      BusinessCardFragment typedThis = UnsafeCasts.<BusinessCardFragment>unsafeCast(this);
      component.injectBusinessCardFragment(typedThis);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // If an existing wrapper belongs to another activity, this throws IllegalStateException, so
    // the same instance cannot be attached to two activities.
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
    // The cloned inflater carries the wrapped context into every view it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Avoids locking after the first creation; the second check inside the lock means concurrent
    // first calls still yield a single manager.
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
