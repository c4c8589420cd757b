/*
 * Exposes the listings_app_bar layout: a WindowInsetsFrameLayout root with an AppBarLayout, a
 * CoordinatorLayout, a MaterialToolbar and an included layout. The included part gets its own
 * IncludedRowBinding, so its views are reached through includedBar rather than directly. bind
 * checks app_bar, included_bar, coordinator and toolbar in that order and throws at the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class ListingsAppBarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    /**
     * Holds the nested binding object rather than the raw included view, so the included layout's
     * children are reached through it.
     */
    public final IncludedRowBinding includedBar;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;
    private final WindowInsetsFrameLayout root;

    private ListingsAppBarBinding(WindowInsetsFrameLayout windowInsetsFrameLayout, AppBarLayout appBarLayout, IncludedRowBinding includedRowBinding, CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.root = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.includedBar = includedRowBinding;
        this.coordinator = coordinatorLayout;
        this.toolbar = materialToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }

    public static ListingsAppBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached, with viewGroup giving only layout parameters. It is attached
     * only when z is true, which then requires a non-null viewGroup.
     */
    public static ListingsAppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.listings_app_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListingsAppBarBinding bind(View view) {
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.included_bar;
            // This is looked up as a plain View because IncludedRowBinding.bind does the typing
            // for it. Any exception from that call leaves this method before coordinator and
            // toolbar are looked up, and is not reported through i.
            View findChildViewById = ViewBindings.findChildViewById(view, i);
            if (findChildViewById != null) {
                IncludedRowBinding bind = IncludedRowBinding.bind(findChildViewById);
                i = R.id.coordinator;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, i);
                if (coordinatorLayout != null) {
                    i = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                    if (materialToolbar != null) {
                        // The root is cast to WindowInsetsFrameLayout only after all four lookups
                        // succeed. A root of another class fails here with ClassCastException.
                        return new ListingsAppBarBinding((WindowInsetsFrameLayout) view, appBarLayout, bind,
                                coordinatorLayout, materialToolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
