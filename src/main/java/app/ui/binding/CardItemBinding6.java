package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.AppResources;

/**
 * Binding for a card layout with a MaterialCardView root and twelve required children, none
 * optional. Any layout variant that lacks one of them fails in bind.
 */
public final class CardItemBinding6 implements ViewBinding {
    private final MaterialCardView root;

    public final MaterialButton firstButton;
    public final TextView firstLabel;
    public final ShapeableImageView avatarImage;
    public final MaterialButton secondButton;
    public final TextView secondLabel;
    public final View separator;
    public final ImageView badgeImage;
    public final MaterialButton thirdButton;
    public final TextView thirdLabel;
    public final TextView footerLabel;
    public final ShapeableImageView coverImage;
    public final TextView captionText;

    private CardItemBinding6(MaterialCardView root,
                             MaterialButton firstButton,
                             TextView firstLabel,
                             ShapeableImageView avatarImage,
                             MaterialButton secondButton,
                             TextView secondLabel,
                             View separator,
                             ImageView badgeImage,
                             MaterialButton thirdButton,
                             TextView thirdLabel,
                             TextView footerLabel,
                             ShapeableImageView coverImage,
                             TextView captionText) {
        this.root = root;
        this.firstButton = firstButton;
        this.firstLabel = firstLabel;
        this.avatarImage = avatarImage;
        this.secondButton = secondButton;
        this.secondLabel = secondLabel;
        this.separator = separator;
        this.badgeImage = badgeImage;
        this.thirdButton = thirdButton;
        this.thirdLabel = thirdLabel;
        this.footerLabel = footerLabel;
        this.coverImage = coverImage;
        this.captionText = captionText;
    }

    /**
     * Lookups run in field order and stop at the first missing ID, throwing a NullPointerException
     * with that resource name. A layout missing several views reports only the earliest one.
     */
    public static CardItemBinding6 bind(View rootView) {
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.firstButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.firstButton));
        }

        TextView firstLabel = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.firstLabel);
        if (firstLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.firstLabel));
        }

        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.avatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.avatarImage));
        }

        MaterialButton secondButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.secondButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.secondButton));
        }

        TextView secondLabel = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.secondLabel);
        if (secondLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.secondLabel));
        }

        // The separator field is looked up under the divider ID, so the layout must keep that ID
        // on this view.
        View separator = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.divider);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.divider));
        }

        ImageView badgeImage = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.badgeImage);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.badgeImage));
        }

        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.thirdButton);
        if (thirdButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.thirdButton));
        }

        TextView thirdLabel = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.thirdLabel);
        if (thirdLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.thirdLabel));
        }

        TextView footerLabel = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.footerLabel);
        if (footerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.footerLabel));
        }

        // coverImage and avatarImage must be ShapeableImageView in the layout. A plain ImageView
        // there fails with a ClassCastException at the assignment.
        ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.coverImage);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.coverImage));
        }

        TextView captionText = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.captionText);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.captionText));
        }

        // The root is cast to MaterialCardView only after all twelve children are found. Argument
        // order must match the constructor, because neighbouring TextView and MaterialButton
        // arguments would swap without a compile error.
        return new CardItemBinding6(
                (MaterialCardView) rootView,
                firstButton,
                firstLabel,
                avatarImage,
                secondButton,
                secondLabel,
                separator,
                badgeImage,
                thirdButton,
                thirdLabel,
                footerLabel,
                coverImage,
                captionText
        );
    }

    /**
     * With no parent, LayoutInflater drops the root's layout_ attributes. Use the three-argument
     * form when the card goes into a known container.
     */
    public static CardItemBinding6 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params even when attachToParent is false. It must be non-null if
     * attachToParent is true, or addView throws a NullPointerException.
     */
    public static CardItemBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(AppResources.ResourceIds2.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
