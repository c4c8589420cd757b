/*
 * Binds a toolbar screen rooted in a WindowInsetsFrameLayout, with an app bar, a toolbar and three
 * panels, each wrapped in its own ActionPanelBinding2. inflate and inflateAndAttach inflate the
 * layout and hand its root to bind. bind finds the app bar, then each panel in turn, binding each
 * panel as soon as it is found, and finds the toolbar last. A binding is constructed only when all
 * five children are present. Otherwise bind throws a NullPointerException with the first missing
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class WindowInsetsToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * firstPanel, secondPanel and thirdPanel are nested bindings built from the children under the
     * insetsFirstPanelId, insetsSecondPanelId and insetsThirdPanelId ids, so each panel's own
     * views are reached through its binding.
     */
    @NonNull
    public final ActionPanelBinding2 firstPanel;

    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final ActionPanelBinding2 secondPanel;

    @NonNull
    public final ActionPanelBinding2 thirdPanel;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * All three panel parameters share a type, so the order of bind3, bind2 and bind in the call
     * from bind is the only thing that keeps each panel in its matching field.
     */
    private WindowInsetsToolbarBinding(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull ActionPanelBinding2 actionPanelBinding2,
            @NonNull ActionPanelBinding2 actionPanelBinding22,
            @NonNull ActionPanelBinding2 actionPanelBinding23,
            @NonNull MaterialToolbar materialToolbar) {
        this.rootView = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.firstPanel = actionPanelBinding2;
        this.secondPanel = actionPanelBinding22;
        this.thirdPanel = actionPanelBinding23;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static WindowInsetsToolbarBinding bind(@NonNull View view) {
        // id is updated before each lookup, so after a failure it identifies the view that was
        // missing. For example, it is insetsSecondPanelId when the app bar and first panel are
        // found but the second panel is not.
        int id = R.id.appBarId;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.insetsFirstPanelId;
            // The panel is fetched as a plain View and handed to ActionPanelBinding2.bind. An
            // exception from that call leaves this method before the remaining panels and the
            // toolbar are checked.
            View findViewById = ViewBindings.findChildViewById(view, id);
            if (findViewById != null) {
                ActionPanelBinding2 bind = ActionPanelBinding2.bind(findViewById);
                id = R.id.insetsSecondPanelId;
                View findViewById2 = ViewBindings.findChildViewById(view, id);
                if (findViewById2 != null) {
                    ActionPanelBinding2 bind2 = ActionPanelBinding2.bind(findViewById2);
                    id = R.id.insetsThirdPanelId;
                    View findViewById3 = ViewBindings.findChildViewById(view, id);
                    if (findViewById3 != null) {
                        ActionPanelBinding2 bind3 = ActionPanelBinding2.bind(findViewById3);
                        id = R.id.toolbarId;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                        if (materialToolbar != null) {
                            // The root must be a WindowInsetsFrameLayout, or this cast throws
                            // ClassCastException. The panels are passed in first, second, third
                            // order.
                            return new WindowInsetsToolbarBinding((WindowInsetsFrameLayout) view, appBarLayout, bind, bind2, bind3, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null. getResourceName gives the
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static WindowInsetsToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static WindowInsetsToolbarBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Using viewGroup only for layout params leaves attaching to the check below, which runs
        // when z is true and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.window_insets_toolbar_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // Returns the outer frame that contains the app bar and the three panels.
        return this.rootView;
    }
}
