package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Holds typed references to the views of the image-text item layout. All of them are found once in
 * bind, so callers never repeat lookups.
 */
public final class ImageTextItemBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    private ImageTextItemBinding2(ConstraintLayout root,
                                  ImageView imageView,
                                  TextView titleView,
                                  TextView subtitleView,
                                  TextView valueView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Every child is required. The first missing ID throws a NullPointerException naming that ID,
     * and no binding is returned. Checks run image, title, subtitle, value, and that order decides
     * which missing ID is reported.
     */
    public static ImageTextItemBinding2 bind(View rootView) {
        ImageView imageView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.itemImage);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.itemImage));
        }

        TextView titleView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.itemTitle);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.itemTitle));
        }

        TextView subtitleView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.itemSubtitle);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.itemSubtitle));
        }

        TextView valueView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.itemValue);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.itemValue));
        }

        // The root cast runs only after all child checks pass. A wrong root type therefore shows
        // up as a ClassCastException only when every child is present.
        return new ImageTextItemBinding2((ConstraintLayout) rootView, imageView, titleView, subtitleView, valueView);
    }

    public static ImageTextItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This inflates with attachToRoot false and adds the view by hand, so bind receives the
        // item view rather than the parent. parent must be non-null when attachToParent is true.
        View v = inflater.inflate(AppResources.ResourceIds2.imageTextItem, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
