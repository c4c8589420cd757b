/*
 * Binds the root_layout layout, which exposes only its LinearLayout root and no child views.
 * inflate and inflateAttached produce the view, and bind wraps it after a null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class RootLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private RootLayoutBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static RootLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup parent,
                                                    boolean attachToParent) {
        View view = inflater.inflate(R.layout.root_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RootLayoutBinding bind(@NonNull View view) {
        // There is no child lookup here, so this explicit null check, with the message rootView,
        // is the only validation before the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view that is not a LinearLayout fails this cast with ClassCastException.
        return new RootLayoutBinding((LinearLayout) view);
    }
}
