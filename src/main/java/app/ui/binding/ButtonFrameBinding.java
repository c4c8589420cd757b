/*
 * Wraps the button_frame layout so callers get its views as typed fields. inflate builds the view
 * tree without attaching it, optionally adds it to a parent, then hands it to bind. bind looks up
 * the primaryButton and frameContainer children and throws a NullPointerException naming the first
 * id it cannot find. The constructor makes one more lookup of its own, for matrixButton, so a tree
 * lacking that id also fails, but only after both checks in bind have passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonFrameBinding implements ViewBinding {
    /**
     * Holds the child found under the primaryButton id, which is not an id named after this field.
     */
    public final MaterialButton actionButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton matrixButton;
    public final FrameLayout container;
    private final LinearLayout rootView;

    private ButtonFrameBinding(@NonNull final LinearLayout rootView, @NonNull final MaterialButton actionButton, @NonNull final FrameLayout container) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        // Unlike the other views, this one is searched for here under the root. requireNonNull
        // throws with fixed text, not a resource name, if it is absent.
        this.matrixButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.matrixButton),
                "Missing required view with ID: matrixButton");
    }

    @NonNull
    public static ButtonFrameBinding bind(@NonNull final View view) {
        // Each lookup first stores its id in id, so the throw at the end reports whichever lookup
        // returned null.
        int id = R.id.primaryButton;
        final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.frameContainer;
            final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (container != null) {
                return new ButtonFrameBinding((LinearLayout) view, actionButton, container);
            }
        }
        // Suppose primaryButton is found but frameContainer is not. Then id was last set to
        // R.id.frameContainer, and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonFrameBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passing a null parent means the layout root's own layout_* attributes have no parent to
        // be resolved against, and the result stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonFrameBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root and not the parent. The
        // parent is still passed so the root's layout params are built for it. When attachToParent
        // is true, viewGroup must be non-null.
        final View inflate = layoutInflater.inflate(R.layout.button_frame, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
