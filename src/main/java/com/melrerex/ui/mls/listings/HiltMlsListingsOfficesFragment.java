/*
 * Connects MlsListingsFragment to Dagger Hilt. The first attach wraps the host context and injects
 * once through MlsListingsOfficesInjector. A single FragmentComponentManager, built lazily under
 * componentLock, supplies the component to both generatedComponent and inject. Context lookups and
 * layout inflation go through wrappers bound to this fragment.
 */
package com.melrerex.ui.mls.listings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMlsListingsOfficesFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Cached context wrapper; once set, it is returned on every later getContext call that has a
   * host.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile works with the lock in componentManager so other threads see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltMlsListingsOfficesFragment() {
  }

  HiltMlsListingsOfficesFragment(int layoutId) {
    super(layoutId);
  }

  protected void inject() {
    if (!injected) {
      // This must be an MlsListingsFragment; any other subclass throws ClassCastException at the
      // cast below.
      injected = true;
      ((MlsListingsOfficesInjector) generatedComponent()).injectFragment((MlsListingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; later calls with a new host context keep the old
      // one.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The fix flag is false until the first initialization, so a fragment that was never attached
    // gets null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured early, so a null here marks the first attach and skips the activity check.
    ContextWrapper componentContext = this.componentContext;
    // A retained fragment would be re-attached to a different activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflates with a clone whose context is a wrapper of the base inflater bound to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Default hook; componentManager invokes it only once per instance.
    return new FragmentComponentManager(this);
  }
}
