package com.melrerex.ui.nearby_search.places;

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

/**
 * Base for NearbyPlacesListFragment: wraps its context for the component and injects it on first
 * attach.
 */
public abstract class PlacesFragmentLegacyBase extends BaseFragment2 implements ChainedProvider {
  // ContextWrapper for android.content.Context. Null until ensureContext() is called.
  private ContextWrapper componentContext;

  // When set, getContext() goes on even if the base context is null.
  private boolean disableGetContext;

  // Created lazily in getDelegate2(), guarded by componentLock.
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentLock = new Object();

  // Whether injection has already run.
  private boolean injected = false;

  /* Constructors */
  PlacesFragmentLegacyBase() {
    super();
  }

  PlacesFragmentLegacyBase(int contentLayoutId) {
    super(contentLayoutId);
  }
  /* Overriding fragment lifecycle to ensure context */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An existing componentContext must belong to the same activity.
    ContextWrapper componentContext = this.componentContext;
    // A second attach to a different activity fails here, since the first wrapper and injection
    // are kept.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that wraps the fragment itself.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Uses super.getContext(), not getContext(), because the override calls back into
      // ensureContext() and would recurse.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, when the wrapper is first built; later attaches keep this value.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, return null unless disableGetContext is set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  // Wraps the base factory for Hilt view models.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getDelegate2().generatedComponent();
  }

  @Override
  public final FragmentComponentManager getDelegate2() {
    // Double-checked locking; volatile makes a manager built on one thread fully visible to other
    // threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects the fragment once. */
  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so a second onAttach call or a failed injection never injects again.
      // Requires this to be a NearbyPlacesListFragment and the component a PlacesScreenComponent.
      injected = true;
      ((PlacesScreenComponent) generatedComponent()).injectPlacesScreen((NearbyPlacesListFragment) UncheckedCasts.cast(this));
    }
  }
}
