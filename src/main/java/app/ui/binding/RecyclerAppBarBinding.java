/*
 * Binds the recycler_app_bar layout: a WindowInsetsFrameLayout root with an app bar, a toolbar and
 * a RecyclerView, looked up under the same three ids as RecyclerAppBarAltBinding. bind requires
 * all three in order and throws with the first missing id; both inflate paths inflate unattached
 * and go through bind, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class RecyclerAppBarBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerList;

    public final MaterialToolbar toolbar;

    private RecyclerAppBarBinding(WindowInsetsFrameLayout root, AppBarLayout appBar,
            RecyclerView recyclerList, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    public static RecyclerAppBarBinding bind(View view) {
        // did moves with each lookup. If only appBar is found, it holds R.id.recyclerList when the
        // chain breaks, and that is the id reported.
        int did = R.id.appBar;
        AppBarLayout appBar = ((AppBarLayout) ViewBindings.findChildViewById(view, did));
        if (appBar != null) {
            did = R.id.recyclerList;
            RecyclerView recyclerList = ((RecyclerView) ViewBindings.findChildViewById(view, did));
            if (recyclerList != null) {
                did = R.id.toolbar;
                MaterialToolbar toolbar = ((MaterialToolbar) ViewBindings.findChildViewById(view, did));
                // The root is cast only after all three children are found; a root that is not a
                // WindowInsetsFrameLayout raises ClassCastException here.
                if (toolbar != null)
                    return new RecyclerAppBarBinding((WindowInsetsFrameLayout) view, appBar, recyclerList, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static RecyclerAppBarBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static RecyclerAppBarBinding inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; because addView is called on it when
        // attachToParent is true, it must then be non-null.
        View view = layoutInflater.inflate(R.layout.recycler_app_bar, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }
}
