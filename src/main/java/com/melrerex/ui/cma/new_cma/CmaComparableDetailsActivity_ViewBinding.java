/*
 * Binds the toolbar of a CmaComparableDetailsActivity into its toolbar field, from the window
 * decor view or a given root. unbind clears the field and throws if called twice.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CmaComparableDetailsActivity_ViewBinding implements Unbinder {
    private CmaComparableDetailsActivity target;

    public CmaComparableDetailsActivity_ViewBinding(CmaComparableDetailsActivity cmaComparableDetailsActivity) {
        this(cmaComparableDetailsActivity, cmaComparableDetailsActivity.getWindow().getDecorView());
    }

    public CmaComparableDetailsActivity_ViewBinding(CmaComparableDetailsActivity cmaComparableDetailsActivity, View view) {
        this.target = cmaComparableDetailsActivity;
        // Throws if the layout lacks a Toolbar with this id, so the activity can use the field
        // without a null check after binding.
        cmaComparableDetailsActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CmaComparableDetailsActivity cmaComparableDetailsActivity = this.target;
        if (cmaComparableDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cmaComparableDetailsActivity.toolbar = null;
    }
}
