/*
 * Binds a screen whose root frame holds an app bar, a toolbar, a coordinator layout and a content
 * panel, with the panel exposed as its own nested ToolbarSearchBinding. Both inflate paths end in
 * bind, which resolves the children in a fixed order and builds the binding only when every one of
 * them is found. The first child that is missing stops the walk with a NullPointerException that
 * names its resource. The root is kept private and is returned through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class CoordinatorToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a binding, not a bare view. It is built by calling ToolbarSearchBinding.bind on the
     * child found under contentPanelId, so the panel's own children are reached through this
     * field.
     */
    @NonNull
    public final ToolbarSearchBinding contentPanel;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private CoordinatorToolbarBinding(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ToolbarSearchBinding toolbarSearchBinding,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull MaterialToolbar materialToolbar) {
        this.rootView = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.contentPanel = toolbarSearchBinding;
        this.coordinator = coordinatorLayout;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static CoordinatorToolbarBinding bind(@NonNull View view) {
        // Each step stores its id in id before searching, so after a failed lookup id names
        // exactly the view that was missing, and the message below reports it.
        int id = R.id.appBarId;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.contentPanelId;
            // This child is fetched as a plain View because it is only handed on to the nested
            // bind, which does its own lookups inside it. If that call throws, the exception
            // leaves this bind before the coordinator and toolbar are checked.
            View findViewById = ViewBindings.findChildViewById(view, id);
            if (findViewById != null) {
                ToolbarSearchBinding bind = ToolbarSearchBinding.bind(findViewById);
                id = R.id.coordinatorId;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                if (coordinatorLayout != null) {
                    id = R.id.toolbarId;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                    if (materialToolbar != null) {
                        // The root must be a WindowInsetsFrameLayout, or this cast throws
                        // ClassCastException. The arguments follow the constructor's order, not
                        // the order of the lookups.
                        return new CoordinatorToolbarBinding((WindowInsetsFrameLayout) view, appBarLayout, bind, coordinatorLayout, materialToolbar);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the exception shows
        // a readable identifier instead of an integer.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static CoordinatorToolbarBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is only used for layout params here. The view is added to it below only when
        // z is true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.coordinator_toolbar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // Returns the outer frame and not the coordinator, so the whole screen is attached or
        // detached through this view.
        return this.rootView;
    }
}
