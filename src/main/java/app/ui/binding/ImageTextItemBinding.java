/*
 * Binds the image_text_item layout to typed fields. inflate creates the layout and bind looks up
 * icon1, text1, icon2 and text2 in that order before calling the private constructor, which then
 * fetches photo itself. So once construction returns every reference is non-null, and the root
 * must be a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final TextView text1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final TextView text2;

    @NonNull
    public final android.widget.ImageView photo;

    private ImageTextItemBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView icon1,
            @NonNull final TextView text1, @NonNull final ImageView icon2,
            @NonNull final TextView text2) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.text1 = text1;
        this.icon2 = icon2;
        this.text2 = text2;
        // This lookup runs only after bind has found the other four views, so a missing photo
        // fails from inside the constructor with a fixed message naming photo, not through the
        // resource-name message at the end of bind.
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
                "Missing required view with ID: photo");
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the inflated view, not the parent, is returned and passed to
        // bind; parent must be non-null when attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.image_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull final View rootView) {
        int id;
        // The icon1 field is filled from the view with ID icon; id tracks the current lookup so
        // that the final throw names the first view that was missing.
        id = R.id.icon;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 != null) {
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 != null) {
                id = R.id.icon2;
                ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
                if (icon2 != null) {
                    id = R.id.text2;
                    TextView text2 = ViewBindings.findChildViewById(rootView, id);
                    if (text2 != null) {
                        // The cast requires a RelativeLayout root; another root type raises
                        // ClassCastException.
                        return new ImageTextItemBinding((RelativeLayout) rootView, icon1, text1, icon2, text2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
