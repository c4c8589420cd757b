/*
 * Gives typed access to the two MaterialButtons of the text_pair_binding4 layout under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind finds deleteButton
 * and then viewDetailsButton by id. It either returns a binding with both or throws, naming the
 * first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of text_pair_binding4. Every view is required: bind throws if one is absent.
 */
public final class TextPairBinding4 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton deleteButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton viewDetailsButton;

    /**
     * Both buttons share a type, so swapping them at the call in bind would compile and bind each
     * field to the other button.
     */
    private TextPairBinding4(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton deleteButton, @NonNull com.google.android.material.button.MaterialButton viewDetailsButton) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.viewDetailsButton = viewDetailsButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root layout params and false defers attaching to the addView below,
        // which throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.text_pair_binding4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding4 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // With both buttons missing, the exception names deleteButton since its lookup runs first.
        missingId: {
            id = R.id.deleteButton;
            com.google.android.material.button.MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.viewDetailsButton;
            com.google.android.material.button.MaterialButton viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailsButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a wrong root
            // class shows up here as ClassCastException.
            return new TextPairBinding4((android.widget.LinearLayout) rootView, deleteButton, viewDetailsButton);
        }
        // Converts the id from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
