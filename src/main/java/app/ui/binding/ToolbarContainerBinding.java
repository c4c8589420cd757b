/*
 * Inflates or wraps toolbar_container and holds three views under its WindowInsetsFrameLayout
 * root: an AppBarLayout, a FragmentContainerView and a MaterialToolbar. Both inflate overloads end
 * in bind. bind resolves the ids in that order and throws a NullPointerException naming the first
 * one missing. Because only bind calls the private constructor, all three fields are non-null on a
 * constructed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.toolbar_container} layout. */
public final class ToolbarContainerBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarContainerBinding(@NonNull WindowInsetsFrameLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. The addView below attaches and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. A failure breaks out with id naming the missing view, and
        // later lookups are skipped. If appBar and toolbar are both absent, for example, only
        // appBar is reported.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a
            // WindowInsetsFrameLayout.
            return new ToolbarContainerBinding((WindowInsetsFrameLayout) rootView, appBar,
                    fragmentContainer, toolbar);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
