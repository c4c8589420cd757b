/*
 * Connects ShowingsListItemsFragment to its Hilt component. On attach, it wraps the host context
 * once and then injects once through ShowingsListInjector. The context, layout inflater and
 * default view model factory it hands out are all backed by that component. A single component
 * manager per instance is created lazily under componentLock and reused by every lookup.
 */
package com.melrerex.ui.liveevents.showings_list;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ShowingsListItemsFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by initContext; non-null from the first attach on, which is what the re-attach
   * check in onAttach(Activity) relies on.
   */
  private ContextWrapper componentContext;

  private boolean contextValid;

  /**
   * Volatile, so a thread that skips the lock in componentManager still sees a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that both onAttach overloads, or a repeated attach, inject at most once.
   */
  private boolean injected = false;

  ShowingsListItemsFragmentBase() {
  }

  ShowingsListItemsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes when no wrapper exists yet; otherwise the wrapper's activity must equal the attaching
    // one, or checkState throws.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates a new component manager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this Fragment through the generated component, only once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ShowingsListInjector) generatedComponent()).injectShowingsListItemsFragment((ShowingsListItemsFragment) UnsafeCasts.<Object>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while there is no host context, unless the fix flag was disabled, in which case
    // the wrapper built earlier is still returned.
    if (super.getContext() == null && !contextValid) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a component-wrapped context, so inflated views resolve their
    // bindings from this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models for this fragment are created through the Hilt
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
