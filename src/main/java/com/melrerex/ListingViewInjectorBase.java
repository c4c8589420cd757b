/*
 * Declares the Hilt view-scoped component that injects ListingMapCardView and
 * OpenHousesSectionHeaderView. Its builder takes the View being injected before build() returns
 * the component.
 */
package com.melrerex;

import android.view.View;

import com.melrerex.ui.dashboard.search.ListingMapCardView;
import com.melrerex.ui.dashboard.search.ListingMapCardViewInjector;
import com.melrerex.ui.listing_details.OpenHousesHeaderInjector;
import com.melrerex.ui.listing_details.OpenHousesSectionHeaderView;

public abstract class ListingViewInjectorBase implements ListingMapCardViewInjector,
        OpenHousesHeaderInjector,
        dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {

    interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        @Override
        dagger.hilt.android.components.ViewComponent build();

        @Override
        dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
    }

    /**
     * Overloads are chosen by the argument's static type; each one fills that view's injectable
     * fields.
     */
    @Override
    abstract public void inject(ListingMapCardView view);

    @Override
    abstract public void inject(OpenHousesSectionHeaderView view);
}
