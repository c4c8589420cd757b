/*
 * Binds the listings_pager_2 layout, whose WindowInsetsFrameLayout root also serves as the content
 * layout. bind finds the app bar and listings bar, casts the root, then finds the pager and
 * toolbar, throwing with the resource name of the first missing id. inflate creates the tree
 * unattached, optionally adds it to a parent, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.listings.listmap.ListingsBarView;

import com.melrerex.androidapp.R;

public final class ListingsPagerBinding implements ViewBinding {
    public final AppBarLayout appBar;
    /**
     * The same object as rootView; bind passes the cast root for both.
     */
    public final WindowInsetsFrameLayout contentLayout;
    public final ListingsBarView listingsBar;
    public final ViewPager2 pager;
    private final WindowInsetsFrameLayout rootView;
    public final MaterialToolbar toolbar;

    /**
     * The first and fourth parameters receive the same view, and getRoot and contentLayout expose
     * it under two names.
     */
    private ListingsPagerBinding(final WindowInsetsFrameLayout rootView, final AppBarLayout appBar, final ListingsBarView listingsBar, final WindowInsetsFrameLayout contentLayout, final ViewPager2 pager, final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.listingsBar = listingsBar;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListingsPagerBinding bind(@NonNull final View view) {
        int id = R.id.appBar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.listingsBar;
            final ListingsBarView listingsBar = ViewBindings.findChildViewById(view, id);
            if (listingsBar != null) {
                // The cast sits between the lookups. A root of the wrong type throws
                // ClassCastException after appBar and listingsBar are found but before pager and
                // toolbar are checked, and id is not updated for it.
                final WindowInsetsFrameLayout contentLayout = (WindowInsetsFrameLayout) view;
                id = R.id.pager;
                final ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                if (pager != null) {
                    id = R.id.toolbar;
                    final MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        // contentLayout appears twice, once as the root and once as the content
                        // field.
                        return new ListingsPagerBinding(contentLayout, appBar, listingsBar, contentLayout, pager, toolbar);
                    }
                }
            }
        }
        // If appBar and listingsBar are found but pager is missing, id was last set to R.id.pager,
        // so the message names the pager id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListingsPagerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // A null parent leaves the root's layout params unresolved and the view detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListingsPagerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates without attaching so bind gets the frame root directly. addView runs only when
        // attachToParent is true, and then viewGroup must not be null.
        final View inflate = layoutInflater.inflate(R.layout.listings_pager_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }
}
