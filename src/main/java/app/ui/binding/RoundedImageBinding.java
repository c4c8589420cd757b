/*
 * Binds the rounded_image_item layout: a ConstraintLayout root with an icon, two text views, a
 * RoundedImageView photo and a teamLogo image. bind finds four children in order and then calls
 * the constructor, which itself looks up teamLogo under the root. Construction therefore fails if
 * any of the five views is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundedImageBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RoundedImageView photoView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView teamLogo;

    private RoundedImageBinding(ConstraintLayout rootLayout, ImageView imageView, TextView titleText, TextView subtitleText, RoundedImageView photoView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.photoView = photoView;
        // A missing teamLogo throws NullPointerException from Objects.requireNonNull with fixed
        // text naming teamLogo, not a resource name from getResourceName as bind uses. The search
        // starts at rootLayout, the same view that bind searched.
        this.teamLogo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootLayout, R.id.teamLogo),
                "Missing required view with ID: teamLogo");
    }

    /**
     * Checks icon, headerText, detailText and roundedPhoto in that order, and the first missing id
     * is the one named in the message. For example, a missing roundedPhoto with the other three
     * present yields the resource name of R.id.roundedPhoto.
     */
    public static RoundedImageBinding bind(View view) {
        int id = R.id.icon;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if(imageView != null) {
            id = R.id.headerText;
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
            if(titleText != null) {
                id = R.id.detailText;
                TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
                if(subtitleText != null) {
                    // The photo must be a RoundedImageView from the makeramen library; a view of
                    // another type under this id raises ClassCastException.
                    id = R.id.roundedPhoto;
                    RoundedImageView photoView = (RoundedImageView)ViewBindings.findChildViewById(view, id);
                    if(photoView != null) {
                        return new RoundedImageBinding(((ConstraintLayout)view), imageView, titleText, subtitleText, photoView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static RoundedImageBinding inflate(LayoutInflater inflater) {
        return RoundedImageBinding.inflate(inflater, null, false);
    }

    public static RoundedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_image_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return RoundedImageBinding.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
