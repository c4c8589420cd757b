/*
 * Base class for a bottom-sheet fragment that Hilt injects as a
 * BusinessCardBackgroundChooserFragment, using BusinessCardBackgroundChooserComponent. Attaching
 * builds a context wrapper and then injects once through the component from a
 * FragmentComponentManager that is created lazily under a lock. The wrapper also serves getContext
 * and the cloned layout inflater, and ViewModels come from Hilt's fragment factory.
 */
package com.melrerex.ui.dashboard.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBusinessCardChooserFragment extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Evaluated when the wrapper is built; true lets getContext return the wrapper even once the
   * base context is null.
   */
  private boolean disableGetContext;

  /**
   * volatile lets the unlocked read in componentManager safely see a manager created on another
   * thread.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection when both attach callbacks run.
   */
  private boolean injected = false;

  private void initContext() {
    // A no-op after the first call, so the wrapper stays fixed to the context of the first attach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: before attachment the base context is null and the flag is still false, giving
    // null; once the flag has been set true, the wrapper is returned even without a base context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for ViewModels that Hilt does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapped context, so views inflated in this sheet can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Skips locking once the manager exists; the check under the lock keeps racing threads from
    // creating two managers.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flag set ahead of inject, so a second attach callback in the same attach finds injection
      // already done.
      injected = true;
      BusinessCardBackgroundChooserComponent component = ((BusinessCardBackgroundChooserComponent) generatedComponent());
      // Treats this as BusinessCardBackgroundChooserFragment; this only holds when the concrete
      // subclass is of that type.
      BusinessCardBackgroundChooserFragment typedThis = UnsafeCasts.<BusinessCardBackgroundChooserFragment>unsafeCast(this);
      component.inject(typedThis);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException if the existing wrapper was built for a different activity than
    // the one now attaching.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
