/*
 * Exposes the avatar_card layout: a ConstraintLayout root holding a title TextView, an ImageView,
 * a Space and a RoundedImageView. bind checks the four ids in a fixed order (card_title,
 * card_image, card_spacer, avatar) and stops at the first absent one. The error therefore reports
 * only that first gap, even when later ids are missing too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class AvatarCardBinding implements ViewBinding {
    public final TextView title;
    public final ImageView image;
    public final Space spacer;
    public final RoundedImageView avatar;
    private final ConstraintLayout root;

    private AvatarCardBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, Space space, RoundedImageView roundedImageView) {
        this.root = constraintLayout;
        this.title = textView;
        this.image = imageView;
        this.spacer = space;
        this.avatar = roundedImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static AvatarCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater lets a non-null viewGroup supply layout parameters without
     * adding the view. Adding happens afterwards, and only when z is true, which then needs a
     * non-null viewGroup.
     */
    public static AvatarCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.avatar_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only after the one before it succeeded. The cast of the root to
     * ConstraintLayout comes last, so a root of another type fails with ClassCastException only
     * after all four children were found.
     */
    public static AvatarCardBinding bind(View view) {
        int i = R.id.card_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.card_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.card_spacer;
                Space space = (Space) ViewBindings.findChildViewById(view, i);
                if (space != null) {
                    i = R.id.avatar;
                    RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                    if (roundedImageView != null) {
                        return new AvatarCardBinding((ConstraintLayout) view, textView, imageView, space,
                                roundedImageView);
                    }
                }
            }
        }
        // getResourceName turns the numeric id left in i into its full resource name for the
        // message. For example, a missing spacer makes the message carry the card_spacer entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
