/*
 * Binds the image_only layout, whose RelativeLayout root holds one ImageView found under
 * R.id.image. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming the id if the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class ImageOnlyBinding2 implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    private final RelativeLayout rootView;

    private ImageOnlyBinding2(
        @NonNull RelativeLayout rootView,
        @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a single lookup there is no chain of checks, so the failure path is written inline
     * right after it.
     */
    @NonNull
    public static ImageOnlyBinding2 bind(@NonNull View rootView) {
        int id;
        id = R.id.image;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Cast done only after the image is found; a root other than RelativeLayout gives
        // ClassCastException.
        return new ImageOnlyBinding2((RelativeLayout) rootView, imageView);
    }

    @NonNull
    public static ImageOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // A non-null parent supplies layout params without attaching the root.
        View root = inflater.inflate(R.layout.image_only, parent, false);
        // true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
