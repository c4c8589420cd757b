/*
 * Binds the single_text_2 layout, a LinearLayout root with two TextViews. bind finds the view with
 * id title and passes it to the constructor as messageText; the constructor then finds the id
 * message itself and stores it in message. All three entry points, inflate, inflateInto and bind,
 * end in bind, and construction completes only when both views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view with id title, not one with id message.
     */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final android.widget.TextView message;

    private SingleTextBinding(@NonNull final LinearLayout rootView, @NonNull final TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
        // A missing message view throws NullPointerException carrying only the word message, not a
        // resource name, and this happens after bind has already found title.
        this.message = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.message),
                "Missing required view with ID: message");
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies LayoutParams; addView below attaches it, and a null parent with
        // attachToParent true throws there.
        final View root = inflater.inflate(R.layout.single_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The name ExploreAdapter inflates through; same as inflate. */
    public static SingleTextBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes its arguments through unchanged, so the same parent rules as inflate apply.
        return inflate(inflater, parent, attachToParent);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull final View rootView) {
        final int messageTextId = R.id.title;
        final TextView messageText = ViewBindings.findChildViewById(rootView, messageTextId);
        if (messageText != null) {
            // The root must be a LinearLayout or the cast throws ClassCastException; the
            // constructor may still throw for the message view.
            return new SingleTextBinding((LinearLayout) rootView, messageText);
        }
        return missingView(rootView, messageTextId);
    }

    // Fails with the resource name of the required view that is absent.
    private static SingleTextBinding missingView(final View rootView, final int id) {
        // Reports the missing title id in package:type/entry form by throwing
        // NullPointerException; the return type lets bind return its result.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
