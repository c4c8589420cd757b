/*
 * Abstract fragment base that injects MlsEditTextFragment through a component cast to
 * MlsEditSheetInjector. The component comes from a FragmentComponentManager that componentManager
 * builds once, under a lock. Each onAttach overload builds the context wrapper before injecting.
 * getContext then serves that wrapper, and the layout inflater and default ViewModel factory are
 * wrapped by Hilt helpers.
 */
package com.melrerex.ui.listing_details.mls_edit;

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

/**
 * Fragment base that owns the fragment's component manager and injects the
 * fragment once it is attached.
 */
public abstract class HiltMlsEditTextFragment extends BaseFragment2
    implements GeneratedComponentManagerHolder  {
  private ContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix only when the wrapper is first built. While it is false,
   * getContext returns null as soon as the base context is gone.
   */
  private boolean contextReady;

  /**
   * Volatile, which the double-checked locking in componentManager relies on to publish the
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

    /** Creates the context wrapper on first use. */
    private void initContext() {
    if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;

  /** Inject the Fragment when the Fragment is attached to an Activity. */
  protected void injectOnce() {
    // Both onAttach overloads call this, so injection happens once per instance, even across
    // reattaches. The component must implement MlsEditSheetInjector, and this must be a
    // MlsEditTextFragment.
    if (!injected) {
      // Set before the injection call, so if the cast or the injection throws, no later attach
      // repeats it.
      injected = true;
      ((MlsEditSheetInjector) generatedComponent())
          .inject((MlsEditTextFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before the first attach, since contextReady starts false. After detach, the old wrapper
    // is returned only if the flag was true.
    if (super.getContext() == null && !contextReady) {
      return null;
    }

    initContext();

    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories, which wraps it for Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Uses a new FragmentComponentManager wrapper over each inflater's own context, so views
    // inflated here get a context tied to this fragment.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Lazily creates the component manager under a lock. */
  @Override
  public final FragmentComponentManager componentManager() {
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

  HiltMlsEditTextFragment() {}

  HiltMlsEditTextFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When the host is an activity, androidx calls this overload from onAttach(Context). The
    // wrapper is still null then, so the check passes on a first attach and fails only if a later
    // attach comes from a different activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
