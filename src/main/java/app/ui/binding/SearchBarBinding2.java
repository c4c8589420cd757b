/*
 * Inflates or wraps search_bar and holds five views under its FrameLayout root: a LinearLayout
 * content area, a MaterialButton, an inner FrameLayout, a hint TextView and an EditText. bind
 * resolves them in a fixed order and throws on the first missing id. Both inflate overloads end in
 * bind, so a constructed binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.search_bar} layout. */
public final class SearchBarBinding2 implements ViewBinding {
    private final FrameLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final EditText input;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView hintText;

    /**
     * Parameter order matches bind's lookup order, not the field declaration order. root and frame
     * are both FrameLayout, so a swap between them would compile unnoticed.
     */
    private SearchBarBinding2(@NonNull FrameLayout root, @NonNull LinearLayout contentLayout,
            @NonNull MaterialButton button, @NonNull FrameLayout frame,
            @NonNull TextView hintText, @NonNull EditText input) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.button = button;
        this.frame = frame;
        this.hintText = hintText;
        this.input = input;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still set to that view's id. Later lookups are
        // skipped.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The view with id inputButton is stored as button.
            id = R.id.inputButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The view with id inputFrame is stored as frame. It is a child FrameLayout, separate
            // from the root.
            id = R.id.inputFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a FrameLayout.
            return new SearchBarBinding2((FrameLayout) rootView, contentLayout, button, frame,
                    hintText, input);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
