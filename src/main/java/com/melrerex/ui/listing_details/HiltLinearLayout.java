/*
 * Abstract LinearLayout base that gives a view its own Hilt ViewComponentManager and injects it as
 * an OpenHousesSectionHeaderView through the component cast to OpenHousesHeaderInjector. Every
 * constructor ends by calling inject, and the injected flag turns later calls into no-ops. The
 * component manager is built lazily by the first generatedComponent call, which happens inside
 * that constructor.
 */
package com.melrerex.ui.listing_details;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.ChainedProvider;
import providers.UncheckedCasts;

/**
 * LinearLayout base that owns a view component manager and injects the
 * open houses section header once, from whichever constructor runs.
 */
public abstract class HiltLinearLayout extends LinearLayout implements ChainedProvider {
    /**
     * Created during construction through inject, so an overridden createComponentManager runs
     * before any subclass constructor body or field initializer.
     */
    private ViewComponentManager componentManager;
    private boolean injected;

    HiltLinearLayout(Context context) {
        super(context);
        inject();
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

    protected void inject() {
        if (!injected) {
            // Because this runs in the superclass constructor, subclass field initializers run
            // afterwards and would overwrite an injected field given one.
            injected = true;
            ((OpenHousesHeaderInjector) generatedComponent())
                    .inject((OpenHousesSectionHeaderView) UncheckedCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    HiltLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    HiltLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @TargetApi(21)
    HiltLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }
}
