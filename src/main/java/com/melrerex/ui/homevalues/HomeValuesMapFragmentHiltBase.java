/*
 * Sets up dependency injection for the home values map fragment through one component manager,
 * created lazily and kept for the fragment's life. On attach it builds a context wrapper from the
 * base context once, then injects members once. getContext, the layout inflater and the default
 * view model factory all go through the same fragment, so injected objects and wrapped contexts
 * share one component. The manager is created with double-checked locking on componentLock and a
 * volatile field.
 */
package com.melrerex.ui.homevalues;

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
 * Wraps the fragment's context and injects members once, on the first attach. Subclasses must be
 * HomeValuesMapFragment, because inject() passes this to the injector as one.
 */
public abstract class HomeValuesMapFragmentHiltBase extends BaseFragment2 implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   private boolean contextChecked;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   HomeValuesMapFragmentHiltBase() {
   }

   HomeValuesMapFragmentHiltBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      // Rejects a second attach to a different activity, because the wrapper built on the first
      // attach stays bound to the first activity.
      Preconditions.checkState(
         wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Records whether the get-context fix is disabled; getContext later reads this to decide
         // whether a detached fragment returns null.
         this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the injector call, so repeated attaches, including both onAttach
         // overloads, inject only once.
         this.injected = true;
         ((HomeValuesMapFragmentInjector)this.generatedComponent()).injectHomeValuesMapFragment(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only while detached with the flag false; with the flag true, the wrapper from
      // the earlier attach is returned instead.
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater around a wrapper, so views inflated here can reach this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The first check skips the lock once the manager exists; volatile makes a manager set by
      // one thread visible to the others.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable hook; componentManager calls it at most once per instance.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }
}
