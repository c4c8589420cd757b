/*
 * Binds the street view activity's toolbar field to the Toolbar with id toolbar and sets it back
 * to null on unbind. With one argument, the search starts from the window's decor view. Since
 * unbind nulls target, a second call throws.
 */
package com.melrerex.ui.streetview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class StreetViewActivity_ViewBinding implements Unbinder {
    private StreetViewActivity target;

    public StreetViewActivity_ViewBinding(StreetViewActivity streetViewActivity) {
        this(streetViewActivity, streetViewActivity.getWindow().getDecorView());
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        StreetViewActivity streetViewActivity = this.target;
        if (streetViewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        streetViewActivity.toolbar = null;
    }

    public StreetViewActivity_ViewBinding(StreetViewActivity streetViewActivity, View view) {
        this.target = streetViewActivity;
        // The required lookup throws if the id is absent or is not a Toolbar.
        streetViewActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
