/*
 * Binds a RelativeLayout root with one ImageView child, found by the iconImage id and inflated
 * from the quick_search_multi_select_row layout.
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

public final class ImageOnlyBinding implements ViewBinding {
    public final ImageView image;
    private final RelativeLayout rootView;

    private ImageOnlyBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull final View view) {
        // There is a single lookup, so id can be final and the thrown message always names
        // iconImage.
        final int id = R.id.iconImage;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ImageOnlyBinding((RelativeLayout) view, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates without attaching so the returned root is the row itself. A true attachToParent
        // then requires a non-null viewGroup for addView.
        final View inflate = layoutInflater.inflate(R.layout.quick_search_multi_select_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
