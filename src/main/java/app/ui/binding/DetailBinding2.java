/*
 * Binds the detail layout, rooted at a WindowInsetsFrameLayout, to nine typed child references.
 * The inflate overloads build the tree from R.layout.detail_2 and pass it to bind. bind resolves
 * all nine ids before the private constructor copies them into final fields. A binding is
 * therefore either complete or never created, and a missing child ends in a NullPointerException
 * that names its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.ui.view.NonFocusingScrollView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class DetailBinding2 implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot. The nine public fields are views found
     * beneath it.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final TextView detailTextOne;

    @NonNull
    public final TextView detailTextTwo;

    @NonNull
    public final ShapeableImageView detailImage;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NonFocusingScrollView scrollView;

    @NonNull
    public final LinearLayout scrollContent;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only stores its arguments and does no lookups, so the non-null guarantee on every field
     * rests on the checks in bind.
     */
    private DetailBinding2(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout, @NonNull TextView textView, 
            @NonNull TextView textView2, @NonNull ShapeableImageView shapeableImageView, 
            @NonNull AppBarLayout appBarLayout, @NonNull ErrorView errorView, 
            @NonNull ProgressBar progressBar, @NonNull NonFocusingScrollView nonFocusingScrollView, 
            @NonNull LinearLayout linearLayout, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = windowInsetsFrameLayout;
        this.detailTextOne = textView;
        this.detailTextTwo = textView2;
        this.detailImage = shapeableImageView;
        this.appBarLayout = appBarLayout;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.scrollView = nonFocusingScrollView;
        this.scrollContent = linearLayout;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static DetailBinding2 bind(@NonNull View view) {
        // Ids are tried in this order: detailTextOne, detailTextTwo, detailImage, appBarLayout,
        // errorView, progressBar, scrollView, scrollContent, toolbar. i is overwritten before each
        // lookup so that, on failure, it names the id that failed.
        int i = R.id.detailTextOne;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.detailTextTwo;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.detailImage;
                // If detailImage and toolbar are both absent, the chain stops here with i ==
                // R.id.detailImage, and only detailImage is reported. toolbar would surface on a
                // later bind, once detailImage is present.
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                if (shapeableImageView != null) {
                    i = R.id.appBarLayout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                    if (appBarLayout != null) {
                        i = R.id.errorView;
                        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, i);
                        if (errorView != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (progressBar != null) {
                                i = R.id.scrollView;
                                // Like the other casts, this assumes the widget with id scrollView
                                // is a NonFocusingScrollView. Any other class throws
                                // ClassCastException before the remaining ids are checked.
                                NonFocusingScrollView nonFocusingScrollView = (NonFocusingScrollView) ViewBindings.findChildViewById(view, i);
                                if (nonFocusingScrollView != null) {
                                    i = R.id.scrollContent;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        i = R.id.toolbar;
                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                                        if (materialToolbar != null) {
                                            // The root cast to WindowInsetsFrameLayout happens
                                            // last, after all nine children were found.
                                            return new DetailBinding2((WindowInsetsFrameLayout) view, textView, textView2, shapeableImageView, appBarLayout, errorView, progressBar, nonFocusingScrollView, linearLayout, materialToolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name of the id held in i, as produced by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so inflate returns the new root rather than
     * viewGroup; bind depends on that. Attaching, if wanted, is a separate addView.
     */
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.detail_2, viewGroup, false);
        // z == true needs a non-null viewGroup. The single-argument overload avoids this by
        // passing null with false.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }
}
