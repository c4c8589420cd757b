/*
 * Binds the CMA list screen's refresh layout, list view, empty-state layout and error view from
 * the activity's decor view, and nulls them on unbind. The refresh layout's id comes from the
 * imported R class, while the other three use the app's R by its full name.
 */
package com.melrerex.ui.cma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

public class CmaListActivity_ViewBinding implements Unbinder {
    private CmaListActivity target;

    public CmaListActivity_ViewBinding(CmaListActivity target) {
        // The decor view is searched, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public CmaListActivity_ViewBinding(CmaListActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The fully qualified name is needed because the simple name R here refers to the imported
        // class from another package.
        target.listView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listView, "field 'listView'", ListView.class);
        target.emptyLinearLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        CmaListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a second unbind into an IllegalStateException rather than a
        // silent repeat.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.listView = null;
        target.emptyLinearLayout = null;
        target.errorView = null;
    }
}
