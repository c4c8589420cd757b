/*
 * Binds the six views of one CMA list row into a CmaListAdapter.ViewHolder and nulls them on
 * unbind. ButterKnife.bind in the ViewHolder constructor locates this class by the
 * Outer$Inner_ViewBinding name pattern. The class name therefore has to track the holder's
 * nesting.
 */
package com.melrerex.ui.cma;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.melrerex.androidapp.R;

public class CmaListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CmaListAdapter.ViewHolder target;

    public CmaListAdapter$ViewHolder_ViewBinding(CmaListAdapter.ViewHolder target, View source) {
        this.target = target;

        // source is the root inflated from row_item_cma. The adapter's getSwipeLayoutResourceId
        // returns this same swipe_layout id.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.clientNameText = Utils.findRequiredViewAsType(source, R.id.client_name_text, "field 'clientNameText'", TextView.class);
        // Any missing id throws during holder creation, so every row layout must contain all six
        // views.
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    }

    @Override
    public void unbind() {
        CmaListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once unbound, the holder's fields are null, and fillValues on a row still tagged with
        // this holder would find no views.
        this.target = null;

        target.swipeLayout = null;
        target.deleteIcon = null;
        target.mainLayout = null;
        target.titleText = null;
        target.clientNameText = null;
        target.dateText = null;
    }
}
