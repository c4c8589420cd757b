/*
 * Binds the search_list_screen layout, rooted in a WindowInsetsFrameLayout, to typed fields. The
 * fields cover its app bar, toolbar, content column, search input, swipe-refresh container, list,
 * progress bar, empty-state image, error view and retry button. Each inflate overload creates the
 * tree and hands its root to bind, which resolves ten child IDs one after another and builds the
 * binding only when all are found. The first absent ID stops the chain and is reported by resource
 * name in a NullPointerException. Its position in the chain therefore decides which ID a caller
 * sees when several are missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchListScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Kept as a WindowInsetsFrameLayout, the type the root is cast to in bind.
     */
    private final WindowInsetsFrameLayout rootView;

    private SearchListScreenBinding(@NonNull WindowInsetsFrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentLayout, @NonNull ErrorView errorView, @NonNull ProgressBar progressBar, @NonNull ImageView emptyImage, @NonNull EditText searchInput, @NonNull EmptyViewRecyclerView recyclerView, @NonNull MaterialButton retryButton, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.emptyImage = emptyImage;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build suitable layout params. addView below attaches the root
        // when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.search_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchListScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup, so whichever lookup first returns null leaves
            // its own ID for the failure path.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.search_content_layout;
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.error_view;
                    // error_view is the third check; the two before it must already exist for it
                    // to be reached.
                    ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (errorView != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.empty_image;
                            ImageView emptyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (emptyImage != null) {
                                id = R.id.search_input;
                                // Must be an EditText, or the cast throws.
                                EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (searchInput != null) {
                                    id = R.id.recycler_view;
                                    // A view under recycler_view of any class other than
                                    // EmptyViewRecyclerView fails the cast with ClassCastException
                                    // instead of a missing-view error.
                                    EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = R.id.retry_button;
                                        MaterialButton retryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (retryButton != null) {
                                            id = R.id.refresh_layout;
                                            // The refresh layout is checked after the list, so a
                                            // layout missing both reports recycler_view, not
                                            // refresh_layout.
                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (refreshLayout != null) {
                                                // The toolbar is found by searching the descendants,
                                                // so it may sit inside the app bar.
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    // Reached only after all ten lookups succeed. The
                                                    // arguments must stay in constructor order.
                                                    return new SearchListScreenBinding((WindowInsetsFrameLayout) rootView, appBarLayout, contentLayout, errorView, progressBar, emptyImage, searchInput, recyclerView, retryButton, refreshLayout, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with the app bar, content layout and error view present but no progress_bar,
        // the message ends with id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
