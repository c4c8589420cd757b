/*
 * Binds the photo_viewer layout, rooted at a WindowInsetsFrameLayout, to six children, including
 * an app bar, a toolbar, an error view and a zoomable list. inflate builds the layout, optionally
 * attaches it, and gives the root to bind. bind looks the children up in a fixed order and builds
 * the binding only when all six are present. A missing child raises a NullPointerException with
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.ui.view.ZoomableRecyclerView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoViewerBinding implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ErrorView errorView;
    public final ProgressBar progressBar;
    public final ZoomableRecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final FrameLayout frameLayout3;

    private PhotoViewerBinding(WindowInsetsFrameLayout windowInsetsFrameLayout, AppBarLayout appBarLayout, ErrorView errorView, ProgressBar progressBar, ZoomableRecyclerView zoomableRecyclerView, MaterialToolbar materialToolbar, FrameLayout frameLayout) {
        this.rootView = windowInsetsFrameLayout;
        this.appBarLayout = appBarLayout;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = zoomableRecyclerView;
        this.toolbar = materialToolbar;
        this.frameLayout3 = frameLayout;
    }

    public static PhotoViewerBinding bind(View rootView) {
        // i records the id being resolved. If appBarLayout and errorView resolve but progressBar
        // does not, i is R.id.progressBar and the message names it.
        int i = R.id.appBarLayout;
        // findChildViewById searches beneath the root, not the root itself, and returns null for
        // an absent id. A view of another class causes ClassCastException at the cast.
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (appBarLayout != null) {
            i = R.id.errorView;
            ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (errorView != null) {
                i = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (progressBar != null) {
                    i = R.id.recyclerView;
                    // The view under R.id.recyclerView must be a ZoomableRecyclerView, not a plain
                    // RecyclerView, or the cast throws ClassCastException.
                    ZoomableRecyclerView zoomableRecyclerView = (ZoomableRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (zoomableRecyclerView != null) {
                        i = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (materialToolbar != null) {
                            i = R.id.frameLayout3;
                            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (frameLayout != null) {
                                // The root is cast to WindowInsetsFrameLayout only after all six
                                // children are found.
                                return new PhotoViewerBinding((WindowInsetsFrameLayout) rootView, appBarLayout, errorView, progressBar, zoomableRecyclerView, materialToolbar, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup; getResourceName turns the saved id into a
        // readable name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PhotoViewerBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    public static PhotoViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. A non-null viewGroup still
        // supplies its layout params, and attachToParent true needs a non-null viewGroup for the
        // addView below.
        View root = layoutInflater.inflate(R.layout.photo_viewer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind searches inside the inflated root only, not across the parent.
        return bind(root);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }
}
