/*
 * Binds the status bar view's label and clears it on unbind. The one-argument constructor passes
 * the view itself as the search root, so the label is looked up among the view's own children.
 */
package com.melrerex.ui.liveevents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class LiveEventStatusBarView_ViewBinding implements Unbinder {

    private LiveEventStatusBarView target;

    public LiveEventStatusBarView_ViewBinding(LiveEventStatusBarView target) {
        this(target, target);
    }

    public LiveEventStatusBarView_ViewBinding(LiveEventStatusBarView target, View source) {
        this.target = target;

        // An optional lookup: statusLabel stays null when the id is absent, so code using it must
        // tolerate null.
        target.statusLabel = Utils.findOptionalViewAsType(source, R.id.status_label, "field 'statusLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveEventStatusBarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field makes any second unbind call fail at the check
        // above.
        this.target = null;

        target.statusLabel = null;
    }
}
