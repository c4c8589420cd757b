/*
 * Adds Hilt field injection to a BaseFragment2 subclass. Either onAttach overload caches a context
 * wrapper for this fragment, then injects this instance once, as a SearchFragment, through
 * SearchListFragmentInjector from a FragmentComponentManager created on first use. Afterwards
 * getContext returns that wrapper, and inflated views and default ViewModels resolve through Hilt.
 */
package com.melrerex.ui.dashboard.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SearchListFragmentBase extends BaseFragment2 implements ChainedProvider {
  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SearchListFragmentBase() {}

  SearchListFragmentBase(int layoutId) {
    super(layoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Built only once per instance, from the host context at the first attach; later attaches
      // keep it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkArgument(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContext();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked done before the call, so a failing inject is not retried on a later attach.
      injected = true;
      ((SearchListFragmentInjector) generatedComponent()).inject(UncheckedCasts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when there is no base context, unless the fix flag is disabled; in that case
    // the cached wrapper survives detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated by this fragment get a context wrapped for this fragment, so they can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the lock ensures only one manager is created when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
