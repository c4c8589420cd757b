/*
 * Connects a fragment to Hilt. A lazily created FragmentComponentManager supplies the component
 * that injects the HelpAndFeedbackFragment subclass when it attaches. The host context and the
 * layout inflater are wrapped so they resolve through that component. ensureContext builds the
 * context wrapper a single time, and it is kept for the fragment's life.
 */
package com.melrerex.ui.helpandfeedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

public abstract class HelpAndFeedbackFragmentBase extends BaseFragment2 implements ChainedProvider {

  private ContextWrapper contextWrapper;

  /**
   * Set when the wrapper is built. While it is false, getContext returns null whenever the
   * fragment has no host context attached.
   */
  private boolean allowNullContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HelpAndFeedbackFragmentBase() {
  }

  HelpAndFeedbackFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Because the flag is set before injecting, a repeat call does nothing, for example when
    // super.onAttach(Context) also runs onAttach(Activity).
    if (!injected) {
      injected = true;
      ((HelpAndFeedbackFragmentInjector) generatedComponent()).inject(UncheckedCasts.<HelpAndFeedbackFragment>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getDelegate2().generatedComponent();
  }

  @Override
  public final FragmentComponentManager getDelegate2() {
    // Double-checked locking on the volatile field keeps exactly one manager even if threads race
    // on the first call.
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

  @Override
  public Context getContext() {
    // When the flag is true, a detached fragment gets the wrapper kept from its first attach
    // instead of null.
    if (super.getContext() == null && !allowNullContext) {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Throws IllegalStateException if a kept wrapper belongs to a different activity, as happens
    // when a retained fragment is reattached.
    Preconditions.checkState(wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning gives views inflated by this fragment a context tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
