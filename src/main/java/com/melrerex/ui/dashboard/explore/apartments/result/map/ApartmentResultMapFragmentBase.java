/*
 * Base that wires the apartment map fragment into Hilt. On attach it wraps the host context, then
 * injects the fragment once through ApartmentResultMapEntryPoint, using the component from a
 * lazily built FragmentComponentManager. getContext and the layout inflater return that wrapper
 * instead of the raw context, and Hilt's fragment factory wraps the default ViewModel factory. The
 * wrapper and both flags are set on first attach and never reset.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.map;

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

public abstract class ApartmentResultMapFragmentBase extends BaseFragment2 implements ChainedProvider {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ApartmentResultMapFragmentBase() {
    super();
  }

  @Override
  public final Object get2() {
    return getDelegate2().generatedComponent();
  }

  /**
   * Before the first attach the flag is still false, so this returns null. If the flag was read as
   * true, a detached fragment gets the wrapper built earlier.
   */
  @Override
  public Context getContext() {
    // Stays null while detached unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an existing wrapper's activity differs from the activity now
    // attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  /**
   * The flag is set before the entry point is called, so the other onAttach overload or a nested
   * call never injects twice.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApartmentResultMapEntryPoint) get2()).injectFragment(UncheckedCasts.cast(this));
    }
  }

  /**
   * Views inflated through this inflater get the Hilt-wrapped context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking on a volatile field creates one manager even when the first calls run
   * concurrently.
   */
  @Override
  public final FragmentComponentManager getDelegate2() {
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

  /**
   * The layout id goes straight to BaseFragment2.
   */
  ApartmentResultMapFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}
