/*
 * Holds typed references to the views of the compare layout, so callers do not repeat ID lookups.
 * A caller either inflates the layout through inflate, which hands the new root to bind, or passes
 * an already inflated root straight to bind. bind resolves each child by ID in a fixed order and
 * stops at the first one that is absent. The private constructor then resolves three more children
 * itself under the same root. Every field is final and set once, so the binding keeps the views
 * found at bind time and never sees views added later under the same IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.multiselect.compare.EnhancedHorizontalScrollView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompareBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final EnhancedHorizontalScrollView firstHorizontal;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final NestedScrollView firstScroll;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Kept private and returned by getRoot, which narrows the ViewBinding root type to
     * WindowInsetsFrameLayout.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final EnhancedHorizontalScrollView secondHorizontal;

    @NonNull
    public final NestedScrollView secondScroll;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Unlike the fields above, these three are not constructor arguments; the constructor looks
     * them up itself under the root, so they take no part in bind's chain of checks.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final android.widget.LinearLayout labelsLayout;

    @NonNull
    public final android.widget.LinearLayout listingsValuesLayout;

    /**
     * Arguments are positional and several share a type (three LinearLayouts, two
     * NestedScrollViews, two EnhancedHorizontalScrollViews), so swapping two of them in the call
     * from bind would still compile and would silently bind the wrong views.
     */
    private CompareBinding(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ErrorView errorView, @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout2, @NonNull EnhancedHorizontalScrollView enhancedHorizontalScrollView, @NonNull LinearLayout linearLayout3, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull EnhancedHorizontalScrollView enhancedHorizontalScrollView2, @NonNull NestedScrollView nestedScrollView2) {
        this.rootView = windowInsetsFrameLayout;
        this.appBarLayout = appBarLayout;
        this.contentLayout = constraintLayout;
        this.errorView = errorView;
        this.firstLayout = linearLayout;
        this.firstScroll = nestedScrollView;
        this.secondLayout = linearLayout2;
        this.firstHorizontal = enhancedHorizontalScrollView;
        this.thirdLayout = linearLayout3;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.secondHorizontal = enhancedHorizontalScrollView2;
        this.secondScroll = nestedScrollView2;
        // findChildViewById searches only below the root. requireNonNull turns an absent view into
        // a NullPointerException whose message names the ID literally, unlike bind, which takes
        // the name from resources. Because this runs inside the constructor, bind can pass all its
        // own checks and still fail here.
        this.constraintLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(windowInsetsFrameLayout, R.id.constraintLayout),
                "Missing required view with ID: constraintLayout");
        this.labelsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(windowInsetsFrameLayout, R.id.labelsLayout),
                "Missing required view with ID: labelsLayout");
        this.listingsValuesLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(windowInsetsFrameLayout, R.id.listingsValuesLayout),
                "Missing required view with ID: listingsValuesLayout");
    }

    @NonNull
    public static CompareBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain breaks it still holds the ID that
        // was not found. For example, if errorView is absent, appBarLayout and
        // compareContentLayout succeed, id stays at R.id.errorView, and the message names
        // errorView.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            // The layout ID compareContentLayout is stored in the field contentLayout, not in the
            // constraintLayout field, which the constructor finds separately.
            id = R.id.compareContentLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.errorView;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
                if (errorView != null) {
                    id = R.id.firstLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.firstScroll;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                        if (nestedScrollView != null) {
                            id = R.id.secondLayout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.firstHorizontal;
                                EnhancedHorizontalScrollView enhancedHorizontalScrollView = (EnhancedHorizontalScrollView) ViewBindings.findChildViewById(view, id);
                                if (enhancedHorizontalScrollView != null) {
                                    id = R.id.thirdLayout;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout3 != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                        if (progressBar != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                id = R.id.secondHorizontal;
                                                EnhancedHorizontalScrollView enhancedHorizontalScrollView2 = (EnhancedHorizontalScrollView) ViewBindings.findChildViewById(view, id);
                                                if (enhancedHorizontalScrollView2 != null) {
                                                    id = R.id.secondScroll;
                                                    NestedScrollView nestedScrollView2 = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                    if (nestedScrollView2 != null) {
                                                        // The cast requires the passed root itself to be a
                                                        // WindowInsetsFrameLayout; any other root type
                                                        // throws ClassCastException even when every child is
                                                        // present.
                                                        return new CompareBinding((WindowInsetsFrameLayout) view, appBarLayout, constraintLayout, errorView, linearLayout, nestedScrollView, linearLayout2, enhancedHorizontalScrollView, linearLayout3, progressBar, toolbar, enhancedHorizontalScrollView2, nestedScrollView2);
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
        }
        // Reached only when some lookup returned null; getResourceName gives the fully qualified
        // name in package:id/entry form, and it needs the ID to exist in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CompareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout parameters from the layout file are not
        // resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CompareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // from the parent while still returning the layout's own root. If attach were true here,
        // inflate would return the parent and bind would search under the wrong view.
        View root = layoutInflater.inflate(R.layout.compare, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, or addView throws
        // NullPointerException. The view is added before bind runs, so a failed bind leaves it
        // attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }
}
