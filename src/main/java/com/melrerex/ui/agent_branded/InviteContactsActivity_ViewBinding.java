/*
 * Binds InviteContactsActivity's annotated view fields by resource id and clears them again.
 * ButterKnife.bind(activity) builds it with the window's decor view as the search root. Each
 * lookup must find a view of the declared type, and unbind nulls the same six fields.
 */
package com.melrerex.ui.agent_branded;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class InviteContactsActivity_ViewBinding implements Unbinder {
    private InviteContactsActivity target;

    public InviteContactsActivity_ViewBinding(InviteContactsActivity target) {
        // Uses the whole window as the root, so the views may sit anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public InviteContactsActivity_ViewBinding(InviteContactsActivity target, View source) {
        this.target = target;

        // These lookups are required: a missing id or a view of another class fails here, during
        // binding, rather than later at first use.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        InviteContactsActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.listLayout = null;
        target.searchView = null;
        target.listView = null;
        target.emptyLinearLayout = null;
        target.errorView = null;
    }
}
