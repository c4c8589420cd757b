/*
 * Declares the Hilt component for views tied to a fragment; its builder takes the View before
 * build() returns the component.
 */
package com.melrerex;

import android.view.View;

public abstract class ViewWithFragmentComponentBase implements dagger.hilt.android.components.ViewWithFragmentComponent,
        dagger.hilt.internal.GeneratedComponent {

    interface ViewWithFragmentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        @Override
        dagger.hilt.android.components.ViewWithFragmentComponent build();

        @Override
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
    }
}
