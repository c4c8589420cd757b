/*
 * Binds the image_text_row layout, a RelativeLayout with an image and three texts, to typed
 * fields. inflate creates the view and passes it to bind. bind finds each child in order and fails
 * with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageTextRowBinding2 implements ViewBinding {
    private final RelativeLayout rootLayout;

    /**
     * Refers to the same RelativeLayout object as the root, because bind sets both from the view
     * passed in.
     */
    public final RelativeLayout contentLayout;

    public final ImageView imageView;

    public final TextView detailText;

    public final TextView subtitleText;

    public final TextView titleText;

    private ImageTextRowBinding2(RelativeLayout rootView, ImageView imageView, TextView titleText,
            TextView subtitleText, RelativeLayout contentLayout, TextView detailText) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * The view must be a RelativeLayout. The cast comes after the first three lookups, so a view
     * of another type that has those children fails with ClassCastException instead of the
     * missing-view error.
     */
    public static ImageTextRowBinding2 bind(View view) {
        int viewId = R.id.imageView;
        missingId: {
        ImageView imageView = ViewBindings.findChildViewById(view, viewId);
        if (imageView == null) {
            break missingId;
        }
        viewId = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }
        viewId = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, viewId);
        if (subtitleText == null) {
            break missingId;
        }
        // The root itself is used as contentLayout, so it needs no lookup or null check, and
        // viewId stays at subtitleText until the next line.
        RelativeLayout contentLayout = (RelativeLayout) view;
        viewId = R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(view, viewId);
        if (detailText == null) {
            break missingId;
        }
        return new ImageTextRowBinding2((RelativeLayout) view, imageView, titleText, subtitleText,
                contentLayout, detailText);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static ImageTextRowBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent, when given, only supplies layout parameters.
        // The view is added by hand when attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
