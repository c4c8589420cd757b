/*
 * Binds a WindowInsetsFrameLayout root holding an app bar, a toolbar and a RecyclerView. bind
 * looks up appBar, recyclerList and toolbar in that order and builds the binding only if all three
 * are found; otherwise it throws with the id of the first missing one. recycler_app_bar_alt is
 * inflated unattached and routed through bind, and getRoot returns the cast root.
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

public final class RecyclerAppBarAltBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerList;

    public final MaterialToolbar toolbar;

    private RecyclerAppBarAltBinding(WindowInsetsFrameLayout root, AppBarLayout appBar,
            RecyclerView recyclerList, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    public static RecyclerAppBarAltBinding bind(View view) {
        // For example, if appBar and recyclerList are found but toolbar is not, did is
        // R.id.toolbar at the throw, and the message names it.
        int did = R.id.appBar;
        AppBarLayout appBar = ((AppBarLayout) ViewBindings.findChildViewById(view, did));
        if (appBar != null) {
            did = R.id.recyclerList;
            RecyclerView recyclerList = ((RecyclerView) ViewBindings.findChildViewById(view, did));
            if (recyclerList != null) {
                did = R.id.toolbar;
                MaterialToolbar toolbar = ((MaterialToolbar) ViewBindings.findChildViewById(view, did));
                if (toolbar != null)
                    return new RecyclerAppBarAltBinding((WindowInsetsFrameLayout) view, appBar, recyclerList, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static RecyclerAppBarAltBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static RecyclerAppBarAltBinding inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater derive layout params;
        // the view is added by hand afterwards, so parent must be non-null whenever attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.recycler_app_bar_alt, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }
}
