/*
 * Gives typed access to five required children of the scroll_content layout, rooted at a
 * ConstraintLayout: an image, a divider view, a title, a LinearLayout and a NestedScrollView.
 * inflate builds the layout and hands its root to bind. bind looks up scrollImage, divider,
 * scrollTitle, scrollContent and scrollView in that order and throws naming the first absent id.
 * All fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Plain View, so the divider id may belong to any view class.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleView;

    /**
     * Holds the LinearLayout with id scrollContent.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    private ScrollContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                 @NonNull View dividerView, @NonNull TextView titleView,
                                 @NonNull LinearLayout contentLayout,
                                 @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the new root; a non-null parent is then only a source of layout
        // params unless attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.scrollImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.divider;
            // The divider id also appears in another layout; the lookup is scoped to rootView, so
            // only this layout's view can match.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.scrollTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Searched after the others; since the search covers every descendant of rootView, the
            // lookup order does not depend on where views are nested.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new ScrollContentBinding((ConstraintLayout) rootView, imageView, dividerView,
                    titleView, contentLayout, scrollView);
        }
        // id names the first lookup that broke out, for example R.id.scrollTitle if only the title
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
