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

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * Binding for the photo viewer screen, with a WindowInsetsFrameLayout root and six required
 * children.
 */
public final class PhotoViewerBinding implements a_2 {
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

    /**
     * The first null lookup ends binding, and i names that view in the exception.
     */
    public static PhotoViewerBinding bind(View rootView) {
        int i = AppResources.ResourceIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) b_2.a(rootView, i);
        if (appBarLayout != null) {
            i = AppResources.ResourceIds.errorView;
            ErrorView errorView = (ErrorView) b_2.a(rootView, i);
            if (errorView != null) {
                i = AppResources.ResourceIds.progressBar;
                ProgressBar progressBar = (ProgressBar) b_2.a(rootView, i);
                if (progressBar != null) {
                    i = AppResources.ResourceIds.recyclerView;
                    // Here the recyclerView ID must hold a ZoomableRecyclerView.
                    // ToolbarSearchBinding casts the same ID to EmptyViewRecyclerView, so the
                    // required type depends on which layout bind is given.
                    ZoomableRecyclerView zoomableRecyclerView = (ZoomableRecyclerView) b_2.a(rootView, i);
                    if (zoomableRecyclerView != null) {
                        i = AppResources.ResourceIds.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) b_2.a(rootView, i);
                        if (materialToolbar != null) {
                            i = AppResources.ResourceIds.frameLayout3;
                            FrameLayout frameLayout = (FrameLayout) b_2.a(rootView, i);
                            if (frameLayout != null) {
                                // The root cast is checked only after all six children resolve. A
                                // different root type throws ClassCastException.
                                return new PhotoViewerBinding((WindowInsetsFrameLayout) rootView, appBarLayout, errorView, progressBar, zoomableRecyclerView, materialToolbar, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PhotoViewerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false, so bind gets the viewer's own root. viewGroup must be non-null when
     * attachToParent is true.
     */
    public static PhotoViewerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(AppResources.ResourceIds2.photoViewer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public WindowInsetsFrameLayout a() {
        return this.rootView;
    }
}
