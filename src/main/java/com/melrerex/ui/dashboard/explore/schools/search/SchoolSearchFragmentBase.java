/*
 * Connects a fragment to Hilt injection before its own code runs. On attach, setupContext wraps
 * the host context once, then injectIfNeeded injects the concrete SchoolSearchFragment through the
 * component that get2 takes from the manager getDelegate2 creates lazily. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, and ViewModel factories go
 * through Hilt's DefaultViewModelFactories.
 */
package com.melrerex.ui.dashboard.explore.schools.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SchoolSearchFragmentBase extends BaseFragment2 implements ChainedProvider {
  private ContextWrapper baseContext;
  private boolean disableGetContextFix;
  /**
   * Volatile so the unlocked first check in getDelegate2 sees a fully built manager.
   */
  private volatile FragmentComponentManager componentHolder;
  private final Object componentLock = new Object();
  /**
   * Set before injecting, so when both onAttach overloads run only the first one injects; if
   * inject throws, the flag stays set and injection is not retried.
   */
  private boolean injected = false;

  SchoolSearchFragmentBase() {}

  SchoolSearchFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void setupContext() {
    if (this.baseContext == null) {
      this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, from the same context as the wrapper, so getContext's behavior after detach is
      // fixed at the first setup.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SchoolSearchFragmentComponent) get2()).inject((SchoolSearchFragment) UncheckedCasts.cast(this));
    }
  }

  @Override
  public final Object get2() {
    return getDelegate2().generatedComponent();
  }

  /**
   * Returns the wrapped component context, or null while detached unless the flag is set.
   *
   * @see #onAttach(Context)
   * @see #setupContext()
   */
  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so null is returned; after detach the
    // cached wrapper comes back only if the flag read at setup was true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped around this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager getDelegate2() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          // The second null check stops a thread that waited on the lock from building another
          // manager.
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The fragment must not be re-attached to a different activity.
    ContextWrapper wrappedContext = baseContext;
    // Read before setupContext: on a first attach it is null and the check passes; attached to
    // activity A and later to B, it still wraps A's context, so the check fails.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    setupContext();
    injectIfNeeded();
  }
}
