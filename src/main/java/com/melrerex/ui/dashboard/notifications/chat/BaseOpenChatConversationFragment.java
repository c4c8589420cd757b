/*
 * Adds Hilt injection to a BaseBottomSheetFragment. The first attach wraps the host context, a
 * FragmentComponentManager is created on first demand, and injection runs once through
 * OpenChatConversationEntryPoint. Both onAttach overloads call initializeComponentContext and
 * injectIfNeeded, and guards make repeat calls do nothing. The wrapped context then backs
 * getContext and onGetLayoutInflater, and getDefaultViewModelProviderFactory routes view model
 * creation through DefaultViewModelFactories.
 */
package com.melrerex.ui.dashboard.notifications.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melrerex.ui.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.ChainedProvider;
import dagger.hilt.internal.Preconditions;
import providers.UncheckedCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseOpenChatConversationFragment extends BaseBottomSheetFragment implements ChainedProvider {
  /**
   * Created on the first attach and never replaced, so getContext keeps returning this same
   * wrapper afterwards.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * volatile makes the unlocked null check in getDelegate2 see a completely built manager that was
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Turned true before injecting, so a failed injection is not repeated.
   */
  private boolean injected = false;

  public BaseOpenChatConversationFragment() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    // A wrapper tied to a different activity means the fragment was attached again elsewhere, and
    // the state check fails. A null wrapper means this is the first attach.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.injectIfNeeded();
  }

  @Override
  public final Object get2() {
    // Delegates to the single manager from getDelegate2, so repeated calls share one component.
    return this.getDelegate2().generatedComponent();
  }

  // Lazily creates the component manager using double-checked locking.
  @Override
  public final FragmentComponentManager getDelegate2() {
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // disableGetContextFix stays false until the first initialization, so with no host context
    // this returns null rather than building a wrapper.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the base that DefaultViewModelFactories builds on for
    // this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeating the setup here is harmless because both helpers ignore calls after the first.
    this.initializeComponentContext();
    this.injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment, so inflated views see it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Does nothing once componentContext is set, so the wrapper and the flag are computed only one
   * time.
   */
  private void initializeComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored with the wrapper and consulted by getContext when the host context is null.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  protected void injectIfNeeded() {
    if (!this.injected) {
      // The flag is raised first. Then get2's component is cast to the entry point and given this
      // fragment through an unchecked cast.
      this.injected = true;
      ((OpenChatConversationEntryPoint)this.get2()).injectOpenChatConversation((StartChatConversationFragment)UncheckedCasts.cast(this));
    }

  }
}
