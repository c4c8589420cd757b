/*
 * Binds the listings_map layout, which has a FrameLayout root, to a FragmentContainerView and a
 * ListingsBarView, and exposes both. inflate hands the new tree to bind, which requires both ids
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.melrerex.androidapp.R;

import com.melrerex.ui.listings.listmap.ListingsBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListingsMapBinding3 implements ViewBinding {
    /**
     * Only the container view is held; bind adds no fragment to it.
     */
    public final FragmentContainerView fragmentContainer;
    public final ListingsBarView listingsBar;
    private final FrameLayout rootView;

    private ListingsMapBinding3(FrameLayout rootView, FragmentContainerView fragmentContainer, ListingsBarView listingsBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.listingsBar = listingsBar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ListingsMapBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingsMapBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always gets the layout root; parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.listings_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListingsMapBinding3 bind(View rootView) {
        int id = R.id.fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView != null) {
            id = R.id.listings_bar;
            // Checked only after fragment_container was found, so if both views are absent, the
            // message names fragment_container.
            ListingsBarView listingsBarView = (ListingsBarView) ViewBindings.findChildViewById(rootView, id);
            if (listingsBarView != null) {
                // The cast requires the layout root to be a FrameLayout, or any subclass of it.
                return new ListingsMapBinding3((FrameLayout) rootView, fragmentContainerView, listingsBarView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
