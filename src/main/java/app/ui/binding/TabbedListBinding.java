/*
 * Binds the seven child views of the tabbed_list layout: app bar, toolbar, tab layout, fragment
 * container, list, progress bar and empty-state text. The root is a WindowInsetsFrameLayout.
 * inflate builds the tree and passes its root to bind, which finds the children by id in a fixed
 * order and throws a NullPointerException naming the first one absent. Only when all seven exist
 * does it cast the root and create the instance, so every field of a constructed binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class TabbedListBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed EmptyViewRecyclerView, so a view of another class under R.id.recyclerView throws
     * ClassCastException in bind.
     */
    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores the arguments only. Each parameter type appears once except the root, so misordered
     * calls are mostly caught at compile time.
     */
    private TabbedListBinding(
        @NonNull WindowInsetsFrameLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull TextView emptyText,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull ProgressBar progressBar,
        @NonNull EmptyViewRecyclerView recyclerView,
        @NonNull TabLayout tabLayout,
        @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyText = emptyText;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * id is updated before each of the seven lookups so a break names the failure. Example: if
     * appBar, emptyText and fragmentContainer are found but progressBar is null, id holds
     * R.id.progressBar and the message names that resource.
     */
    @NonNull
    public static TabbedListBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break;
            }
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break;
            }
            id = R.id.recyclerView;
            EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break;
            }
            // The root cast comes after all seven lookups; a root that is not a
            // WindowInsetsFrameLayout throws ClassCastException.
            return new TabbedListBinding(
                (WindowInsetsFrameLayout) rootView,
                appBar,
                emptyText,
                fragmentContainer,
                progressBar,
                recyclerView,
                tabLayout,
                toolbar
            );
        } while (false);
        // Produces the full resource name of the id left in id when the loop ended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabbedListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets container layout params only when added
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // A non-null parent shapes the root's layout params even though it is not attached here.
        View root = inflater.inflate(R.layout.tabbed_list, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
