/*
 * Binds the frame_image_text layout, a FrameLayout root holding an icon image and a title text, to
 * typed references. Both inflate overloads inflate detached and then call bind. bind finds
 * frameIcon and then frameTitle and passes them, with the cast root, to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FrameImageTextBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView iconImage;
    public final TextView titleText;

    public static FrameImageTextBinding bind(View view) {
        // id names the lookup in progress, so a missing frameTitle leaves id at R.id.frameTitle
        // and that name goes into the exception message.
        int id = R.id.frameIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.frameTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // Casting after both lookups means a non-FrameLayout root throws
                // ClassCastException only once both children exist.
                return new FrameImageTextBinding((FrameLayout) view, iconImage, titleText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FrameImageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot true with a null parent fails at addView with NullPointerException.
        View rootView = inflater.inflate(R.layout.frame_image_text, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private FrameImageTextBinding(FrameLayout rootView, ImageView iconImage, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
