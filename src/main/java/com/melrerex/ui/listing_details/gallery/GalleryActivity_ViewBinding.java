/*
 * Binds GalleryActivity's toolbar field to the view with id toolbar and sets it back to null in
 * unbind().
 */
package com.melrerex.ui.listing_details.gallery;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    public GalleryActivity_ViewBinding(GalleryActivity target) {
        // Uses the window's decor view as the search root. The required lookup throws if the
        // toolbar is not in the tree.
        this(target, target.getWindow().getDecorView());
    }

    public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // Guards against unbinding twice by throwing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
