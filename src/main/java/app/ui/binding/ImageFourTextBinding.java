/*
 * Binds the image_four_text layout, a ConstraintLayout root with one ImageView and four TextViews.
 * bind looks the five children up in order, stopping at the first absent one and throwing with its
 * resource name. inflate builds the tree unattached, optionally attaches it, and delegates to
 * bind.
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

public final class ImageFourTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    /**
     * Filled from the view with id descriptionText, not from an id named subtitleText.
     */
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView extraText;

    /**
     * The text parameters run title, subtitle, value, extra. All four are TextView, so a swapped
     * argument compiles and silently binds the wrong view.
     */
    private ImageFourTextBinding(final ConstraintLayout rootView, final ImageView image, final TextView titleText, final TextView subtitleText, final TextView valueText, final TextView extraText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.extraText = extraText;
    }

    @NonNull
    public static ImageFourTextBinding bind(@NonNull final View view) {
        int id = R.id.image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.titleText;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // The subtitle field is taken from descriptionText, so renaming that id in the
                // layout means changing this line.
                id = R.id.descriptionText;
                final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = R.id.valueText;
                    final TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (valueText != null) {
                        id = R.id.extraText;
                        final TextView extraText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (extraText != null) {
                            // The root is cast only after all five lookups pass; a root of another
                            // type throws ClassCastException here.
                            return new ImageFourTextBinding((ConstraintLayout) view, image, titleText, subtitleText, valueText, extraText);
                        }
                    }
                }
            }
        }
        // id is the last id assigned before the failing check. For example, if image and titleText
        // are found but descriptionText is missing, the message names descriptionText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageFourTextBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ImageFourTextBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The inflater call never attaches, so bind always receives the layout root itself.
        // Attaching is done through addView and needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.image_four_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
