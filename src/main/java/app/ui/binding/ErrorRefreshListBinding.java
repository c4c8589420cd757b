/*
 * Binds the error_refresh_list layout, whose root is a WindowInsetsFrameLayout holding an app bar,
 * a toolbar, a container, an error view, a recycler view and a swipe-refresh layout. bind looks up
 * the six children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it passes all six to the private constructor, which stores them in final
 * fields. inflate and inflateAttached create the layout and defer to bind, and getRoot returns the
 * root typed as WindowInsetsFrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ErrorRefreshListBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout container;

    /**
     * ErrorView is a custom view class found under error_view. The cast in bind requires the
     * layout to declare exactly that class or a subclass.
     */
    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final WindowInsetsFrameLayout root;

    /**
     * Found under swipe_refresh. Each field is a separate lookup from the root, so this reference
     * does not depend on where the layout nests the recycler view.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Every argument has a distinct type here, so the compiler rejects any swap between these
     * parameters.
     */
    private ErrorRefreshListBinding(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout, @NonNull AppBarLayout appBarLayout, @NonNull ErrorView errorView, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar materialToolbar) {
        this.root = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.errorView = errorView;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static ErrorRefreshListBinding bind(@NonNull View view) {
        // i follows the sequence app_bar, error_view, container, recycler_view, swipe_refresh,
        // toolbar. The first one that comes back null is the one named in the exception, and later
        // IDs are not searched.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.error_view;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, i);
            if (errorView != null) {
                i = R.id.container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (swipeRefreshLayout != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                            if (materialToolbar != null) {
                                // The root cast throws ClassCastException if the top view is not a
                                // WindowInsetsFrameLayout. getRoot then returns it with that type,
                                // so callers need no cast.
                                return new ErrorRefreshListBinding((WindowInsetsFrameLayout) view, appBarLayout, errorView, frameLayout, recyclerView, swipeRefreshLayout, materialToolbar);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name from getResourceName, not the raw int ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ErrorRefreshListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ErrorRefreshListBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the new WindowInsetsFrameLayout, not the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.error_refresh_list, viewGroup, false);
        // Calling with z true and a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }
}
