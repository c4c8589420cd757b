/*
 * Connects a CmaComparableActivity to its layout. It fills an overlay view, a header, a scroll
 * view, the sold, pending and active listings layouts and the next button. It also routes clicks
 * on the next and add-manually buttons to their handler methods. The add-manually button has no
 * field in the activity, so its view is kept only here. unbind clears every field, detaches both
 * listeners and may run once.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.NonFocusingScrollView;

public class CmaComparableActivity_ViewBinding implements Unbinder {
    private CmaComparableActivity target;
    /**
     * Both button views are held so that unbind can remove their listeners.
     */
    private View nextButtonView;
    private View addManuallyButtonView;

    /**
     * The decor view is the root, so the activity's content view must be set first.
     */
    public CmaComparableActivity_ViewBinding(CmaComparableActivity cmaComparableActivity) {
        this(cmaComparableActivity, cmaComparableActivity.getWindow().getDecorView());
    }

    public CmaComparableActivity_ViewBinding(final CmaComparableActivity cmaComparableActivity, View view) {
        this.target = cmaComparableActivity;
        // overlay is looked up as a plain View, so any view class with this id is accepted.
        cmaComparableActivity.overlay = Utils.findRequiredView(view, R.id.overlay, "field 'overlay'");
        cmaComparableActivity.headerLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        cmaComparableActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", NonFocusingScrollView.class);
        // Each required lookup throws with the quoted field name if the id is absent or belongs to
        // another class.
        cmaComparableActivity.soldListingsLayout = Utils.findRequiredViewAsType(view, R.id.sold_listings_layout, "field 'soldListingsLayout'", RelativeLayout.class);
        cmaComparableActivity.pendingListingsLayout = Utils.findRequiredViewAsType(view, R.id.pending_listings_layout, "field 'pendingListingsLayout'", RelativeLayout.class);
        cmaComparableActivity.activeListingsLayout = Utils.findRequiredViewAsType(view, R.id.active_listings_layout, "field 'activeListingsLayout'", RelativeLayout.class);
        // The description names both the field and the handler, so a missing view reports both
        // uses.
        View nextButton = Utils.findRequiredView(view, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        cmaComparableActivity.nextButton = Utils.castView(nextButton, R.id.next_button, "field 'nextButton'", TextView.class);
        this.nextButtonView = nextButton;
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cmaComparableActivity.onNextButtonClick();
            }
        });
        // No cast is needed because this button is only a click target.
        View addManuallyButton = Utils.findRequiredView(view, R.id.add_manually_button, "method 'onAddManuallyButtonClick'");
        this.addManuallyButtonView = addManuallyButton;
        // Debouncing keeps a quick double tap from calling onAddManuallyButtonClick twice.
        addManuallyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cmaComparableActivity.onAddManuallyButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CmaComparableActivity cmaComparableActivity = this.target;
        if (cmaComparableActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as spent for the guard above.
        this.target = null;
        cmaComparableActivity.overlay = null;
        cmaComparableActivity.headerLayout = null;
        cmaComparableActivity.scrollView = null;
        cmaComparableActivity.soldListingsLayout = null;
        cmaComparableActivity.pendingListingsLayout = null;
        cmaComparableActivity.activeListingsLayout = null;
        cmaComparableActivity.nextButton = null;
        // Removing the listeners drops the anonymous classes that capture the activity.
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
        this.addManuallyButtonView.setOnClickListener(null);
        this.addManuallyButtonView = null;
    }
}
