/*
 * Binds the image_card_2 layout: bind requires card_image, card_title and card_detail under a
 * ConstraintLayout root and throws a NullPointerException naming the first absent ID, and both
 * inflate overloads build the root detached and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class ImageCardBinding3
implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView image;
    public final TextView titleText;
    public final TextView detailText;
    private ImageCardBinding3(ConstraintLayout root, ImageView image, TextView titleText, TextView detailText) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.detailText = detailText;
    }
    @NotNull
    public static ImageCardBinding3 bind(@NotNull View view) {
        // Tracks the ID being looked up; e.g. with card_image found and card_title absent, the
        // message names card_title and card_detail is never searched.
        int id;
        ImageView image = ViewBindings.findChildViewById(view, id = R.id.card_image);
        if (image != null) {
            TextView titleText = ViewBindings.findChildViewById(view, id = R.id.card_title);
            if (titleText != null) {
                TextView detailText = ViewBindings.findChildViewById(view, id = R.id.card_detail);
                if (detailText != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ImageCardBinding3((ConstraintLayout)view, image, titleText, detailText);
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw nullPointerException;
    }
    @NotNull
    public static ImageCardBinding3 inflate(@NotNull LayoutInflater layoutInflater) {
        return ImageCardBinding3.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static ImageCardBinding3 inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout here is image_card_2; image_card is bound by ImageCardBinding in the
        // databinding package.
        int layoutId = R.layout.image_card_2;
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        // attachToParent true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ImageCardBinding3.bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
