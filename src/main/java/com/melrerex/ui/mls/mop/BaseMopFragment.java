/*
 * Wires MopSearchFragment into injection at attach time. Either onAttach overload first builds the
 * context wrapper once through initContext, then calls inject, which runs at most once because of
 * the injected flag. inject gets the component from componentManager, which makes a single manager
 * per instance under componentLock. getContext then serves that wrapper, or null when there is no
 * host and the get-context fix is active.
 */
package com.melrerex.ui.mls.mop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for MopSearchFragment that joins it to the Hilt component. The fragment's context,
 * inflater and default view model factory all resolve through that component.
 */
public abstract class BaseMopFragment extends BaseFragment2 implements GeneratedComponentManagerHolder {
   /**
    * Null until the first initContext call, then kept; onAttach(Activity) uses it to tell a first
    * attach from a re-attach.
    */
   private ContextWrapper contextWrapper;
   /**
    * Holds whether the get-context fix flag is disabled; getContext reads it when the host context
    * is null.
    */
   private boolean contextReady;
   /**
    * Volatile so the unlocked first check in componentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock;
   /**
    * Starts false in both constructors and is set once by inject.
    */
   private boolean injected;

   BaseMopFragment() {
      // Both constructors set the lock and flag the same way, so instances from either one behave
      // alike.
      this.componentLock = new Object();
      this.injected = false;
   }

   BaseMopFragment(int layoutId) {
      // The layout id is passed on to BaseFragment2 unchanged.
      super(layoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         // The wrapper ties the host context to this fragment's component; it is built only on the
         // first call.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected void inject() {
      if (!this.injected) {
         // Set before the injector call, so the second onAttach during one attach returns without
         // injecting again.
         this.injected = true;
         ((MopSearchFragmentInjector)this.generatedComponent()).injectMopSearchFragment(UnsafeCasts.<MopSearchFragment>unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null while there is no host context, unless the fix flag is disabled, in which case the
      // wrapper is still returned.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is wrapped so this fragment's view models are created through the
      // Hilt component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated with the clone see a context wrapped with this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // Only the first creation takes the lock; the second null check inside it stops racing
         // threads from creating two managers.
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable hook. componentManager calls it at most once per instance, holding componentLock.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A null wrapper passes as the first attach; otherwise the wrapper's activity must be the
      // attaching one, or checkState throws.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
