/*
 * Wires CmaDetailsActivity's views. It finds the swipe row and the new-CMA button container. For
 * five text buttons it both stores the view in the activity and attaches a debounced click
 * listener that calls the matching activity handler. It keeps its own references to those five
 * views, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.melrerex.ui.cma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.melrerex.androidapp.R;

public class CmaDetailsActivity_ViewBinding implements Unbinder {
    private CmaDetailsActivity target;

    /**
     * These copies exist only for unbind. By the time listeners are detached the activity's fields
     * are already null, so these are the remaining route to the clickable views.
     */
    private View viewCmaButtonView;
    private View editCmaButtonView;
    private View shareButtonView;
    private View getShareLinkButtonView;
    private View startOverButtonView;

    public CmaDetailsActivity_ViewBinding(CmaDetailsActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CmaDetailsActivity_ViewBinding(CmaDetailsActivity target, View source) {
        this.target = target;

        target.cmaRow = Utils.findRequiredViewAsType(source, R.id.cma_row, "field 'cmaRow'", SwipeLayout.class);
        View view;
        // The view is fetched once as a plain View to attach the listener, then cast to TextView
        // for the field. The description names both the field and the method, so a missing id
        // reports both.
        view = Utils.findRequiredView(source, R.id.view_cma_button, "field 'viewCmaButton' and method 'onViewCmaButtonClick'");
        target.viewCmaButton = Utils.castView(view, R.id.view_cma_button, "field 'viewCmaButton'", TextView.class);
        viewCmaButtonView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
        // The anonymous class captures target, so a click reaches the activity for as long as the
        // listener stays attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewCmaButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_cma_button, "field 'editCmaButton' and method 'onEditCmaButtonClick'");
        target.editCmaButton = Utils.castView(view, R.id.edit_cma_button, "field 'editCmaButton'", TextView.class);
        editCmaButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEditCmaButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'onShareButtonClick'");
        target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", TextView.class);
        shareButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onShareButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.get_share_link_button, "field 'getShareLinkButton' and method 'onGetShareLinkButtonClick'");
        target.getShareLinkButton = Utils.castView(view, R.id.get_share_link_button, "field 'getShareLinkButton'", TextView.class);
        getShareLinkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGetShareLinkButtonClick();
            }
        });
        // newCmaButtons is only stored; no click handler is bound to it.
        target.newCmaButtons = Utils.findRequiredViewAsType(source, R.id.new_cma_buttons, "field 'newCmaButtons'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.start_over_button, "field 'startOverButton' and method 'onStartOverButtonClick'");
        target.startOverButton = Utils.castView(view, R.id.start_over_button, "field 'startOverButton'", TextView.class);
        startOverButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartOverButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CmaDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind fail at the check above, before anything
        // is nulled twice.
        this.target = null;

        target.cmaRow = null;
        target.viewCmaButton = null;
        target.editCmaButton = null;
        target.shareButton = null;
        target.getShareLinkButton = null;
        target.newCmaButtons = null;
        target.startOverButton = null;

        // Removing each listener drops the activity reference captured by the anonymous class, so
        // the views no longer keep the activity reachable.
        viewCmaButtonView.setOnClickListener(null);
        viewCmaButtonView = null;
        editCmaButtonView.setOnClickListener(null);
        editCmaButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        getShareLinkButtonView.setOnClickListener(null);
        getShareLinkButtonView = null;
        startOverButtonView.setOnClickListener(null);
        startOverButtonView = null;
    }
}
