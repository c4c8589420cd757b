/*
 * Binds the views of a card layout whose root is a MaterialCardView and keeps six of its child
 * views as final fields. inflate and inflateAndAttach inflate the layout and hand its root to
 * bind. bind checks three ids one at a time, and the private constructor then looks up three more,
 * so a binding exists only when all six children are found. A failure in either step throws
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class CardItemBinding10 implements ViewBinding {
    private final MaterialCardView cardView;

    public final ImageView iconImage;
    public final ProgressBar loadingBar;
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;

    private CardItemBinding10(MaterialCardView materialCardView, TextView textView, ImageView imageView, ProgressBar progressBar) {
        this.cardView = materialCardView;
        this.titleText = textView;
        this.iconImage = imageView;
        this.loadingBar = progressBar;
        // These three views are looked up here rather than in bind. Objects.requireNonNull fails
        // with the literal id name in its message, not a name resolved through the resources.
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(materialCardView, R.id.photo),
                "Missing required view with ID: photo");
        this.progressBar = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(materialCardView, R.id.progressBar),
                "Missing required view with ID: progressBar");
        this.descriptionText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(materialCardView, R.id.descriptionText),
                "Missing required view with ID: descriptionText");
    }

    public static CardItemBinding10 bind(View view) {
        // i always holds the id of the lookup just tried, so the throw at the end names that id.
        // For example, with cardTitle found but iconImage absent, the message ends with the
        // resource name of iconImage.
        int i = R.id.cardTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.iconImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.loadingBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    return new CardItemBinding10((MaterialCardView) view, textView, imageView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardItemBinding10 inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static CardItemBinding10 inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.card_item_3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.cardView;
    }
}
