/*
 * Gives a bottom-sheet fragment a dependency-injection component and injects it as a
 * ContactAgentBottomSheetFragment when attached. Each attach callback lets the base attach first.
 * It then wraps the host context once and calls inject(), which uses the component created lazily
 * under a lock by getDelegate2(). The view-model factory and the cloned layout inflater go through
 * the same fragment-scoped component. getContext() returns the wrapper, or null while no host is
 * set and the fix is on.
 */
package com.melrerex.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

public abstract class PackagePrivateHiltFragment extends BaseBottomSheetFragment
    implements ChainedProvider {
  /**
   * Null until a host context is available; built once and reused.
   */
  private ContextWrapper contextWrapper;
  /**
   * Set in the same step as the wrapper, so it stays false before that.
   */
  private boolean disableGetContextFix;
  /**
   * Volatile for the double-checked read in getDelegate2().
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Makes inject() run its body once, however many attach callbacks arrive.
   */
  private boolean injected = false;

  /**
   * Depends on super.getContext(), so it runs after the base attach or once getContext() has seen
   * a host.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object get2() {
    return getDelegate2().generatedComponent();
  }

  /**
   * With the fix disabled, the wrapper from an earlier attach is still returned after the fragment
   * is detached.
   */
  @Override
  public Context getContext() {
    // Without a host context, return null unless the getContext() fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The base attach must come first so the host context exists for the wrapper.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a context wrapped around this fragment.
    return inflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
            inflater, this));
  }

    @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getDelegate2() {
    // Lock-free once set; the second check inside the lock keeps creation to one run.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager
      createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * The cast throws ClassCastException unless this object is a ContactAgentBottomSheetFragment;
   * the component must implement ContactAgentInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContactAgentInjector) get2())
          .injectContactAgent((ContactAgentBottomSheetFragment) UncheckedCasts.cast(this));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach; a repeat attach from another activity than the wrapper's fails.
    Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                    contextWrapper)
                == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
