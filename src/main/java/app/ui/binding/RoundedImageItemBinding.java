/*
 * Binds an item row whose LinearLayout root holds a divider, an image, a rounded image, a title
 * and a checked image. bind resolves four children and passes them to the constructor. The
 * constructor resolves the checked image on its own under the same root. inflate creates the
 * layout and forwards its root to bind.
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

import com.melrerex.androidapp.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundedImageItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final TextView titleView;

    /**
     * Not a constructor parameter; it is filled inside the constructor by its own lookup.
     */
    @NonNull
    public final android.widget.ImageView checkedImage;

    private RoundedImageItemBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull RoundedImageView roundedImageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.divider = view;
        this.imageView = imageView;
        this.roundedImage = roundedImageView;
        this.titleView = textView;
        // requireNonNull throws NullPointerException with a message naming checkedImage literally,
        // so an item can pass every check in bind and still fail during construction.
        this.checkedImage = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(linearLayout, R.id.checkedImage),
                "Missing required view with ID: checkedImage");
    }

    @NonNull
    public static RoundedImageItemBinding bind(@NonNull View view) {
        int id = R.id.divider;
        // The divider is taken as a plain View, so any view class under the divider ID is
        // accepted.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.roundedImage;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                if (roundedImageView != null) {
                    // The ID roundedImageTitle is stored in titleView. id keeps the ID being
                    // looked up, so the final message names the first missing view, for example
                    // roundedImageTitle when the first three views exist.
                    id = R.id.roundedImageTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException
                        // after all four lookups succeed.
                        return new RoundedImageItemBinding((LinearLayout) view, divider, imageView, roundedImageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RoundedImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoundedImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters, so the value returned is the layout root
        // that bind casts.
        View root = layoutInflater.inflate(R.layout.rounded_image_item_2, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, and the row is attached before bind,
        // so it stays attached if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
