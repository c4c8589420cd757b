/*
 * Binds the prompt_action layout, a RelativeLayout with an action button, a divider and a message
 * text, to typed fields. The inflate overloads create the tree and call bind. bind looks up the
 * button, the divider and the message in that order, and constructs the binding only if all three
 * are present; otherwise it throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromptActionBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView messageText;

    private final RelativeLayout rootView;

    private PromptActionBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton actionButton, @NonNull View divider, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.divider = divider;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. Attaching afterwards happens only when attachToParent is true, and that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.prompt_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptActionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.prompt_action_button;
            MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.prompt_divider;
                // The divider is taken as a plain View, so only its presence is checked, not its
                // class.
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.prompt_message_text;
                    TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        // A root that is not a RelativeLayout makes this cast throw
                        // ClassCastException, even when all three children were found.
                        return new PromptActionBinding((RelativeLayout) rootView, actionButton, divider, messageText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
