/*
 * Wraps the inflated image-and-text constraint layout so callers reach its image, title, subtitle
 * and count label through typed final fields instead of repeated lookups. The inflate and
 * inflateAndAttach methods both inflate the layout and pass its root to bind, while bind alone
 * wraps a view that is already inflated. bind resolves three of the children and the constructor
 * resolves the count label itself. A missing child at either step ends in a NullPointerException
 * whose message names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ConstraintImageTextBinding2 implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final android.widget.TextView countLabel;

    /**
     * Callers cannot build a binding directly, so every instance goes through bind, which has
     * already checked the image and both text views for null.
     */
    private ConstraintImageTextBinding2(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.imageView = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        // Unlike the other three views, countLabel is looked up here and not in bind. A layout
        // without it therefore fails when the binding is constructed, with this literal ID text,
        // not with the resource name that bind puts in its message.
        this.countLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.countLabel),
                "Missing required view with ID: countLabel");
    }

    @NonNull
    public static ConstraintImageTextBinding2 bind(@NonNull View view) {
        // id is reassigned before each lookup, so that when a lookup returns null it still holds
        // that view's id. For example, if imageId is found but constraintTitleId is not, the
        // message after the ifs names constraintTitleId.
        int id = R.id.imageId;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView2 != null) {
            id = R.id.constraintTitleId;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.constraintSubtitleId;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout, so passing any other kind of view
                    // throws ClassCastException here, after all three children were found.
                    return new ConstraintImageTextBinding2((ConstraintLayout) view, imageView2, textView, textView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ConstraintImageTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static ConstraintImageTextBinding2 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view to it. The add happens below only when z is true, and in
        // that case viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.constraint_image_text_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, which is the view a caller adds to
        // or removes from the hierarchy.
        return this.rootView;
    }
}
