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
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.firstButton);
        if (firstButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.firstButton));
        }

        TextView firstLabel = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.firstLabel);
        if (firstLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.firstLabel));
        }

        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.avatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.avatarImage));
        }

        MaterialButton secondButton = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.secondButton);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.secondButton));
        }

        TextView secondLabel = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.secondLabel);
        if (secondLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.secondLabel));
        }

        // The separator field is looked up under the divider ID, so the layout must keep that ID
        // on this view.
        View separator = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.divider);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.divider));
        }

        ImageView badgeImage = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.badgeImage);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.badgeImage));
        }

        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.thirdButton);
        if (thirdButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.thirdButton));
        }

        TextView thirdLabel = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.thirdLabel);
        if (thirdLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.thirdLabel));
        }

        TextView footerLabel = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.footerLabel);
        if (footerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.footerLabel));
        }

        // coverImage and avatarImage must be ShapeableImageView in the layout. A plain ImageView
        // there fails with a ClassCastException at the assignment.
        ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.coverImage);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.coverImage));
        }

        TextView captionText = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.captionText);
        if (captionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.captionText));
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
        View v = inflater.inflate(com.melrerex.androidapp.R.layout.cardItem, parent, false);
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
