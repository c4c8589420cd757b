/*
 * Binds a frame layout that holds a left image, a right image and an inner frame container, and
 * exposes each through a typed field. The two inflate methods inflate the layout and hand its root
 * to bind, which looks up the three children in order. bind throws a NullPointerException naming
 * the first child that it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FrameImagesBinding implements ViewBinding {
    /**
     * A child FrameLayout, distinct from the root frame that getRoot returns.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rightImage;

    private FrameImagesBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.frameContainer = frameLayout2;
    }

    @NonNull
    public static FrameImagesBinding bind(@NonNull View view) {
        // id is updated before each of the three lookups, so the message names whichever of
        // leftImageId, rightImageId or frameContainerId came back null first.
        int id = R.id.leftImageId;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.rightImageId;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.frameContainerId;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    // The root frame and the inner frame container are separate views, and the
                    // cast of the root throws ClassCastException if it is not a FrameLayout.
                    return new FrameImagesBinding((FrameLayout) view, imageView, imageView2, frameLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FrameImagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FrameImagesBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only, and the view is attached to it below only when z
        // is true, in which case viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.frame_images_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
