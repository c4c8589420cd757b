/*
 * Binds a ConstraintLayout row with an image, a title and a subtitle, and exposes each as a final
 * field. bind requires row_image, row_title and row_subtitle in that order and throws, naming the
 * first one missing. inflate and inflateWith create R.layout.image_title_row and then bind it.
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

import com.melrerex.androidapp.R;

public final class ImageTitleRowBinding implements ViewBinding {
    private ImageTitleRowBinding(ConstraintLayout root, ImageView imageView, TextView titleView,
                                 TextView subtitleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Example: if row_image is present and row_title is not, id is R.id.row_title when the nesting
     * falls through. That ID's resource name is reported, and row_subtitle is never looked up.
     */
    public static ImageTitleRowBinding bind(View view) {
        int id = R.id.row_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.row_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.row_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    return new ImageTitleRowBinding((ConstraintLayout) view, imageView, titleView, subtitleView);
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ImageTitleRowBinding inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation, and bind then runs on the new root. With
     * attachToParent true, a null parent makes addView throw.
     */
    public static ImageTitleRowBinding inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.image_title_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final ConstraintLayout root;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;
}
