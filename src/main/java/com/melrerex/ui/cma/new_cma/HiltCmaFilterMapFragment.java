/*
 * Base for a fragment injected from a Hilt fragment component that a FragmentComponentManager
 * builds the first time it is needed. Each onAttach overload creates a component-aware context
 * wrapper once and injects a CmaFilterMapFragment through the AddManuallyFragmentInjector view of
 * the component. getContext(), the inflater and the default ViewModel factory are all bound to
 * that component, so they give useful results only after attach.
 */
package com.melrerex.ui.cma.new_cma;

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

/**
 * Subclass fields are injected once, on first attach, through the object generatedComponent() returns.
 */
public abstract class HiltCmaFilterMapFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and never replaced afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the flag only as the wrapper is built, so getContext() returns null before attach.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked read in componentManager() never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltCmaFilterMapFragment() {
  }

  HiltCmaFilterMapFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Later attaches must come from the same activity as the stored wrapper. Otherwise this throws
    // IllegalStateException.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // The overridden getContext() calls this method, so super's version prevents recursion.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so an injection that throws is not repeated on a later attach.
      injected = true;
      ((AddManuallyFragmentInjector) generatedComponent()).injectAddManually((CmaFilterMapFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the host context gone, this returns null unless the flag disables the check, in which
    // case the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the normal one, which serves as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Builds the manager once, under the lock, and later reads skip the lock.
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
   * Subclasses can override this to give a different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
