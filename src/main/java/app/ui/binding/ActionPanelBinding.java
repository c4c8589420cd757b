/*
 * Inflates the action_panel layout, or wraps an already inflated view, and keeps typed references
 * to its LinearLayout root and five required children. inflate delegates to inflateAttached, which
 * inflates the layout, optionally adds it to a parent and passes it to bind. bind resolves every
 * child by ID and throws before any instance exists if one is absent, so a built binding never
 * holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout footerLayout;

    private ActionPanelBinding(@NonNull LinearLayout root, @NonNull MaterialButton actionButton, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull TextView descriptionText, @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable android.view.ViewGroup parent,
                                                     boolean attachToParent) {
        // Attaching is always false here because inflating with attachToRoot true would return the
        // parent, not the panel root that bind must receive. The parent still supplies layout
        // params for the root.
        View view = inflater.inflate(R.layout.action_panel, parent, false);
        // parent must be non-null whenever attachToParent is true, as it is used here without a
        // check.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View view) {
        // The single id variable is reset before each lookup so the shared error text names the
        // resource of whichever view was missing.
        int id;
        id = R.id.action_button;
        // findChildViewById searches only the root's descendants. Lookups run in field order, so
        // the first absent view ends binding with a NullPointerException, while a view of another
        // class fails the cast instead.
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.content_layout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.description_text;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.footer_layout;
        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The passed view is cast to LinearLayout, so any other root type throws
        // ClassCastException.
        return new ActionPanelBinding((LinearLayout) view, actionButton, titleText, contentLayout, descriptionText, footerLayout);
    }
}
