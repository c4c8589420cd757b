/*
 * Inflates or wraps screen_with_toolbar and holds nine views under its WindowInsetsFrameLayout
 * root. They are an AppBarLayout, a MaterialToolbar, a separator View, a Space, a ConstraintLayout
 * content area, three MaterialButtons and a FragmentContainerView. Both inflate overloads end in
 * bind, which resolves the nine ids in a fixed order and throws a NullPointerException naming the
 * first one absent. Only bind calls the private constructor, so every field, annotated or not, is
 * non-null on a constructed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.screen_with_toolbar} layout. */
public final class ScreenWithToolbarBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    public final View separator;

    public final Space spacer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments are positional. The three MaterialButton parameters share a type, so mixing up
     * primary, secondary and tertiary would compile but wire the wrong button to each field.
     */
    private ScreenWithToolbarBinding(@NonNull WindowInsetsFrameLayout root,
            @NonNull AppBarLayout appBar, @NonNull View separator,
            @NonNull Space spacer, @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull MaterialButton tertiaryButton, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.separator = separator;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.fragmentContainer = fragmentContainer;
        this.tertiaryButton = tertiaryButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. The addView below attaches and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_with_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenWithToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which missing id is reported. If both appBar and toolbar are
        // absent, the message names appBar because it is checked first, and the toolbar lookup
        // never runs.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The container's layout id is contentFragmentContainer, but the field is named
            // fragmentContainer.
            id = R.id.contentFragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a
            // WindowInsetsFrameLayout.
            return new ScreenWithToolbarBinding((WindowInsetsFrameLayout) rootView, appBar,
                    separator, spacer, contentLayout, primaryButton, secondaryButton,
                    fragmentContainer, tertiaryButton, toolbar);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
