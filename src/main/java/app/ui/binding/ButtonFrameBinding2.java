/*
 * Inflates or wraps the button_frame_3 layout and keeps typed references to its FrameLayout root
 * and the MaterialButton with id frameButton. Both inflate overloads end in bind. bind looks the
 * button up once and throws if it is absent, so a constructed binding always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.button_frame_3} layout. */
public final class ButtonFrameBinding2 implements ViewBinding {
    private final FrameLayout root;

    @NonNull
    public final MaterialButton button;

    /**
     * Private, so instances come only from bind, and only after the button lookup has succeeded.
     */
    private ButtonFrameBinding2(@NonNull FrameLayout root, @NonNull MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonFrameBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when the caller asks to; parent only supplies
        // layout params here, and the addView below does the attaching. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.button_frame_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonFrameBinding2 bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, past the return, to the shared error
        // path. id still holds the id that failed, so the message names it.
        missingId: {
            id = R.id.frameButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new ButtonFrameBinding2((FrameLayout) rootView, button);
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
