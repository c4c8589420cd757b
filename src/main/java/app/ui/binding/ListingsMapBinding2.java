/*
 * Connects the listings_pager layout: a FrameLayout root holding an AppBarLayout, a
 * ListingsBarView and a ViewPager2. inflate produces the root detached, attaches it if asked, and
 * passes it to bind. bind resolves the three ids in the order app_bar, listings_bar, pager, and
 * fails on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.listings.listmap.ListingsBarView;

import com.melrerex.androidapp.R;

public final class ListingsMapBinding2 implements ViewBinding {
    public final AppBarLayout appBar;
    public final ListingsBarView listingsBar;
    public final ViewPager2 pager;
    private final FrameLayout root;

    private ListingsMapBinding2(FrameLayout frameLayout, AppBarLayout appBarLayout, ListingsBarView listingsBarView, ViewPager2 viewPager2) {
        this.root = frameLayout;
        this.appBar = appBarLayout;
        this.listingsBar = listingsBarView;
        this.pager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }

    public static ListingsMapBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z false, the caller decides where to add the root. With z true, it goes into viewGroup
     * at once, so viewGroup must not be null.
     */
    public static ListingsMapBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.listings_pager, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ListingsMapBinding2 bind(View view) {
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.listings_bar;
            // If the view with id listings_bar exists but is another class, the cast throws
            // ClassCastException rather than the NullPointerException below.
            ListingsBarView listingsBarView = (ListingsBarView) ViewBindings.findChildViewById(view, i);
            if (listingsBarView != null) {
                i = R.id.pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                if (viewPager2 != null) {
                    return new ListingsMapBinding2((FrameLayout) view, appBarLayout, listingsBarView, viewPager2);
                }
            }
        }
        // Only the first missing id is named. For example, if listings_bar is absent, i stays at
        // R.id.listings_bar and pager is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
