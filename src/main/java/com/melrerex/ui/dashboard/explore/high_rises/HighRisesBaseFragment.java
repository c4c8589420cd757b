/*
 * Connects the high-rises fragment to Hilt injection. getDelegate2 lazily builds one component
 * manager per instance. onAttach then wraps the host context once and injects the fragment once
 * through that manager's component. After that, getContext, the layout inflater and the default
 * view model factory all go through the same wrapper or component.
 */
package com.melrerex.ui.dashboard.explore.high_rises;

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

public abstract class HighRisesBaseFragment extends BaseFragment2
    implements ChainedProvider {
  @Override
  public final Object generatedComponent() {
    return getDelegate2().generatedComponent();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Returns the component manager for this, creating it on first use.
   *
   * @return the component manager
   */
  @Override
  public final FragmentComponentManager getDelegate2() {
    // Double-checked: the outer test keeps later calls lock-free, and the inner one stops two
    // racing threads from each building a manager.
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
   * Creates a new component manager to be stored in this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs its body only while the field is null, so the first call fixes the wrapper and the flag,
   * and they are never rebuilt.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),  HighRisesBaseFragment.this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * The flag is set before the call so a second attach cannot inject twice; the cast requires this
   * instance to be a HighRisesFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HighRisesFragmentInjector) generatedComponent()).inject((HighRisesFragment) UncheckedCasts.cast(this));
    }
  }

  private boolean injected = false;

  HighRisesBaseFragment(){
    super();
  }

  HighRisesBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Example: before attach, super.getContext() is null and the flag is still false, so null is
    // returned; once attached, the same wrapper is returned on every call.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an earlier attach left a wrapper whose activity is not the one now attaching, so
    // one instance cannot be reused across activities.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
