/*
 * Hilt base for ListingsListMapFragment. Attaching wraps the host context once and injects members
 * once via ListMapSheetInjector. The same wrapper backs getContext and inflated views.
 * getDelegate2 creates the component manager lazily under a private lock, and generatedComponent
 * reads through it.
 */
package com.melrerex.ui.listings.listmap;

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

public abstract class HiltListMapFragment extends BaseFragment2 implements ChainedProvider {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  /**
   * Set before the injector call, so later onAttach calls skip injection.
   */
  private boolean injected = false;

  HiltListMapFragment() {}

  HiltListMapFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only while no wrapper exists; afterwards both the wrapper and the flag stay fixed.
      this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The first call casts the component to ListMapSheetInjector and passes this fragment cast to
   * ListingsListMapFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ListMapSheetInjector) generatedComponent()).inject(UncheckedCasts.<ListingsListMapFragment>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getDelegate2().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Detached with the flag off yields null; otherwise the wrapper is built on first need and
    // then reused.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default, so injected ViewModels can be created
    // for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Safe to repeat from the other onAttach overload, since both steps skip work already done.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes when no wrapper exists yet or when its activity matches; attaching to another
    // activity fails the check.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper tied to this fragment instead of the plain inflater context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final FragmentComponentManager getDelegate2() {
    // Fast unlocked path after creation; the second null check under the lock keeps racing threads
    // from creating two managers.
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
   * Default hook returning a new manager bound to this fragment; subclasses may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
