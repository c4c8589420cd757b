/*
 * Base class that injects a fragment through Hilt as a DashboardTabContainerFragment, using
 * DashboardActivityComponent. Either onAttach overload first builds a context wrapper, then
 * injects once through the component held by a lazily created FragmentComponentManager. The
 * wrapper is also what getContext returns and what the overridden inflater uses, and ViewModels
 * are created through Hilt's fragment factory.
 */
package com.melrerex.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDashboardScreenFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Captured from the base context when the wrapper is built. When true, getContext keeps handing
   * out the wrapper after the base context is gone.
   */
  private boolean disableGetContext;

  /**
   * volatile pairs with the lock in componentManager so that a reader never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectIfNeeded so the component's inject runs once per instance, even though both
   * attach callbacks call it.
   */
  private boolean injected = false;

  HiltDashboardScreenFragment() {}

  HiltDashboardScreenFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The null test makes later calls no-ops. The wrapper made on the first attach stays for the
    // life of the instance.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: on an unattached fragment the base context is null and the flag is still false from
    // construction, so null is returned and no wrapper is built too early.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for ViewModels that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Flipped before inject so that a second call made during injection, or from the other
      // onAttach overload, returns at once.
      injected = true;
      DashboardActivityComponent component = ((DashboardActivityComponent) generatedComponent());
      // Treats this as the concrete subclass type; inject expects that the instance really is a
      // DashboardTabContainerFragment.
      DashboardTabContainerFragment typedThis = UnsafeCasts.<DashboardTabContainerFragment>unsafeCast(this);
      component.inject(typedThis);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Rejects reattachment to a different activity than the one the existing wrapper was built
    // for, with an IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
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
    // Cloning keeps the original inflater's settings but points it at a wrapper, so inflated views
    // can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer null check skips the lock on later calls. The inner check stops a thread that
    // waited on the lock from replacing a manager another thread has just created.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
