/*
 * Binds a screen whose root frame holds an app bar, a toolbar and a FragmentContainerView into
 * which fragments can be placed. inflate and inflateAndAttach both inflate the layout and then
 * call bind, which looks up the app bar, the container and the toolbar in that order. bind
 * constructs the binding only when all three are present, and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentToolbarBinding(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull MaterialToolbar materialToolbar) {
        this.rootView = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static FragmentToolbarBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so if the container is absent after the app bar was
        // found, the message names fragmentContainerId.
        int id = R.id.appBarId;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.fragmentContainerId;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (fragmentContainerView != null) {
                id = R.id.toolbarId;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (materialToolbar != null) {
                    // Casting the root to WindowInsetsFrameLayout throws ClassCastException for
                    // any other root type, even when all three children were found.
                    return new FragmentToolbarBinding((WindowInsetsFrameLayout) view, appBarLayout, fragmentContainerView, materialToolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-based layout params and is not
        // attached anywhere until the caller adds it.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentToolbarBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the inflater uses the parent only to build layout params, and
        // the add below runs only when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_toolbar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // The root is the frame that bind received, not the fragment container, which is reached
        // through fragmentContainer.
        return this.rootView;
    }
}
