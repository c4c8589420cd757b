/*
 * Gives a FrameLayout subclass Hilt field injection at construction time. Every constructor calls
 * injectIfNeeded, which lazily builds a ViewComponentManager, takes its component, and passes this
 * view, cast to ListingMapCardView, to ListingMapCardViewInjector.inject.
 */
package com.melrerex.ui.dashboard.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.ChainedProvider;
import providers.UncheckedCasts;

public abstract class ListingMapCardViewBase extends FrameLayout implements ChainedProvider {
  private ViewComponentManager componentManager;
  private boolean injected;

  ListingMapCardViewBase(Context context) {
    super(context);
    // Injection runs inside the superclass constructor, before the subclass's own field
    // initializers, so an initializer on an injected field would overwrite the injected value.
    injectIfNeeded();
  }

  /**
   * The four-argument FrameLayout constructor only exists from API 21.
   */
  @TargetApi(21)
  ListingMapCardViewBase(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr,  defStyleRes);
    injectIfNeeded();
  }

  ListingMapCardViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectIfNeeded();
  }

  ListingMapCardViewBase(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call, or one made while injection is
      // running, does nothing.
      injected = true;
      ((ListingMapCardViewInjector) generatedComponent()).inject(UncheckedCasts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }
}
