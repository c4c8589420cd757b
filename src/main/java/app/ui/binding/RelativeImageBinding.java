/*
 * Wraps the relative_image layout, exposing its RelativeLayout root and one required ImageView.
 * inflate creates the tree, and bind finds the image and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageBinding implements ViewBinding {
    private final RelativeLayout rootLayout;

    public final ImageView imageView;

    private RelativeImageBinding(RelativeLayout rootLayout, ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    /**
     * The image is looked up by R.id.image under the root. If it is absent, NullPointerException
     * names that resource; a root other than a RelativeLayout raises ClassCastException.
     */
    public static RelativeImageBinding bind(View view) {
        int id = R.id.image;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if(imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new RelativeImageBinding(((RelativeLayout)view), imageView);
    }

    public static RelativeImageBinding inflate(LayoutInflater inflater) {
        return RelativeImageBinding.inflate(inflater, null, false);
    }

    public static RelativeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to resolve layout params. addView attaches the view
        // afterward when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.relative_image, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return RelativeImageBinding.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
