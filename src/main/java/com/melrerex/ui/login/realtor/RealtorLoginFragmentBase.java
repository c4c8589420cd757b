/*
 * Base for a login fragment that takes its dependencies from a per-fragment component. The first
 * attach wraps the host context, creates a FragmentComponentManager on demand, and injects this
 * instance as a RealtorLoginFragment through RealtorFragmentInjector exactly once. The wrapped
 * context also backs getContext, the layout inflater and the default view-model factory.
 */
package com.melrerex.ui.login.realtor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import providers.UncheckedCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class RealtorLoginFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Decided by the FragmentGetContextFix check when the wrapper is built; true lets getContext
   * return the wrapper after the host context is gone.
   */
  private boolean contextAvailable;

  /**
   * The {@link FragmentComponentManager} for this Fragment.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so injection runs at most once per instance even if it throws.
   */
  private boolean injected = false;

  RealtorLoginFragmentBase() {
    super();
  }

  RealtorLoginFragmentBase(final int layoutResID) {
    super(layoutResID);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RealtorFragmentInjector) generatedComponent()).inject((RealtorLoginFragment) UncheckedCasts.<Object>cast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no host context and the flag is false; otherwise returns the
    // wrapper, creating it if absent.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Inflated views get a context wrapped around the inflater and this fragment, tying them to
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile fast-path read avoids locking once the manager exists; the recheck under
    // componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = componentContext;
    // An existing wrapper must belong to the activity now attaching, otherwise the state check
    // fails.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    
    // Reached from both onAttach overloads; repeats do nothing thanks to the null check and the
    // injected flag.
    ensureContext();
    inject();
  }
}
