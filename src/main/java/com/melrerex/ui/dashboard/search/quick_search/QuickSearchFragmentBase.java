/*
 * Base class for the quick search fragment that hooks Hilt dependency injection into the fragment
 * lifecycle. On attach, it wraps the host context once and then injects the concrete
 * QuickSearchFragment at most once, using the fragment component from a lazily created component
 * manager. getContext and onGetLayoutInflater both return context wrappers bound to this fragment,
 * and view models come from Hilt's fragment-aware factory.
 */
package com.melrerex.ui.dashboard.search.quick_search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class QuickSearchFragmentBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   /**
    * Read only when the wrapper is first built; getContext uses it to decide whether a detached
    * fragment reports null or keeps returning the old wrapper.
    */
   private boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked first check in componentManager sees a fully built manager that
    * another thread published.
    */
   private volatile FragmentComponentManager managerInstance;
   private final Object componentLock = new Object();
   /**
    * Set before the injector runs, so a repeated onAttach never injects twice; it is never reset,
    * so a reattached instance keeps its first injection.
    */
   private boolean injected = false;

   QuickSearchFragmentBase() {
   }

   /**
    * Only the first call builds the wrapper, and later attaches reuse it, which is why
    * onAttach(Activity) checks that the activity still matches.
    */
   private void ensureContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Throws ClassCastException unless the component implements QuickSearchInjector and this object
    * is really a QuickSearchFragment.
    */
   protected void inject() {
      if (!injected) {
         injected = true;
         ((QuickSearchInjector) generatedComponent()).inject((QuickSearchFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
	public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null only when detached and disableGetContextFix was false at wrapping; otherwise the first
      // wrapper is kept and returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      } else {
         ensureContextWrapper();
         return contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the default one, so view models with injected dependencies can be
      // built and other view models still fall back to the default factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextWrapper();
      inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a wrapper bound to this fragment lets views inflated from it
      // resolve injection through the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the second null test inside the lock stops two racing threads from
      // each creating a manager.
      if (managerInstance == null) {
         synchronized (componentLock) {
            if (managerInstance == null) {
               managerInstance = createComponentManager();
            }
         }
      }

      return managerInstance;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   QuickSearchFragmentBase(int layoutId) {
      super(layoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Passes when nothing has been wrapped yet or the wrapper's activity is this one; attaching
      // to a different activity throws IllegalStateException.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! "
                      + "Hilt Fragments should not be retained.");
      ensureContextWrapper();
      inject();
   }
}
