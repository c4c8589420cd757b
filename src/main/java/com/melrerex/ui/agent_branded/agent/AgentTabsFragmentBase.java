/*
 * Gives a BaseFragment2 subclass a lazily created dependency component and injects the fragment on
 * attach. Either onAttach overload wraps the host context once, then casts the component to
 * CustomerRecentlyViewedInjector and injects this instance as an AgentTabsFragment, at most once
 * per instance. getContext and the layout inflater hand out wrappers tied to this fragment's
 * component, and the default ViewModel factory is wrapped by the Hilt fragment factory. A second
 * attach to another activity fails a state check.
 */
package com.melrerex.ui.agent_branded.agent;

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

public abstract class AgentTabsFragmentBase extends BaseFragment2
    implements GeneratedComponentManagerHolder {
  /**
   * Built from the first host context only, then reused by getContext and by the activity check in
   * onAttach(Activity).
   */
  private ContextWrapper componentContext;
  /**
   * Captured together with componentContext; when true, getContext keeps returning the stored
   * wrapper after the host context is null.
   */
  private boolean disableContextCheck;
  /**
   * Volatile so that double-checked creation publishes the manager safely to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Flipped before injecting, so the overload that runs second does not inject this instance
   * again.
   */
  private boolean injected = false;

  /**
   * Package-private constructor: subclasses must live in this package.
   */
  AgentTabsFragmentBase() {}

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: an unattached fragment has a null super context and a false flag, so this returns
    // null and no wrapper is created.
    if (super.getContext() == null && !disableContextCheck) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectActivity();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see a context tied to this fragment's component instead of the bare host
    // context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectActivity() {
    // The cast assumes the component implements CustomerRecentlyViewedInjector and this instance
    // is an AgentTabsFragment.
    if (!injected) {
      injected = true;
      ((CustomerRecentlyViewedInjector) generatedComponent()).injectCustomerRecentlyViewed((AgentTabsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Once the manager is set, the lock is never taken; the inner check keeps creation to one
    // manager.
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
   * Passes contentLayoutId straight to the BaseFragment2 constructor.
   */
  AgentTabsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // A null wrapper marks the first attach and passes; later attaches must resolve to the same
    // activity instance or checkState throws.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectActivity();
  }
}
