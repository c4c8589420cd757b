/*
 * Holds typed references to the views of the action_card layout: a ConstraintLayout root, a
 * message TextView exposed as label, and a MaterialButton. Both inflate overloads end in bind,
 * which looks up each required child by id and builds the object only when every one is present.
 * The fields are final, so a binding never changes after it is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ActionCardBinding implements ViewBinding {
    public final TextView label;
    public final MaterialButton actionButton;
    private final ConstraintLayout root;

    private ActionCardBinding(
            ConstraintLayout constraintLayout, TextView textView, MaterialButton materialButton) {
        this.root = constraintLayout;
        this.label = textView;
        this.actionButton = materialButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ActionCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated without attaching, so bind always receives the layout's own root. When
     * z is true, addView is called on viewGroup, so the caller must then pass a non-null parent.
     */
    public static ActionCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.action_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActionCardBinding bind(View view) {
        // i always holds the id tried last, so a failure names the exact missing child. For
        // example, if message_text is found but action_button is absent, i is left at
        // R.id.action_button.
        int i = R.id.message_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.action_button;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                return new ActionCardBinding((ConstraintLayout) view, textView, materialButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
