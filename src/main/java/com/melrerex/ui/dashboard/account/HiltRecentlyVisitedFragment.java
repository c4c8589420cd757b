/*
 * Base class that Hilt injects as a ConsumerAccountFragment through RecentlyVisitedComponent.
 * Attaching first builds a context wrapper and then injects once through the component of a
 * FragmentComponentManager that is created lazily under a lock. That wrapper is what getContext
 * returns and what the overridden inflater uses, and ViewModels come from Hilt's fragment factory.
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

public abstract class HiltRecentlyVisitedFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Recorded when the wrapper is made; true lets getContext keep returning the wrapper after the
   * base context becomes null.
   */
  private boolean disableGetContext;

  /**
   * volatile makes the unlocked read in componentManager see either null or a fully built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Lets injectIfNeeded run its body only once, even though both attach paths call it.
   */
  private boolean injected = false;

  HiltRecentlyVisitedFragment() {}

  HiltRecentlyVisitedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Only the first call creates the wrapper, so it stays bound to the first activity, as
    // onAttach(Activity) enforces.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: an unattached instance has a null base context and a false flag, so it returns
    // null; once the flag is true, it returns the stored wrapper regardless.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which still builds ViewModels that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before inject so that a second attach callback in the same cycle does not inject
      // again.
      injected = true;
      RecentlyVisitedComponent component = ((RecentlyVisitedComponent) generatedComponent());
      // Treats this as ConsumerAccountFragment; injection relies on the concrete subclass being
      // that class.
      ConsumerAccountFragment typedThis = UnsafeCasts.<ConsumerAccountFragment>unsafeCast(this);
      component.inject(typedThis);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException when a wrapper already built for one activity meets a different
    // attaching activity.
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
    // Views inflated through the clone see the fragment's wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // No locking once the manager is set; the check repeated under the lock keeps a thread that
    // waited from creating a second manager.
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
