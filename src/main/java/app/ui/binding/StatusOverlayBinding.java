/*
 * Binds the status_overlay layout, a FrameLayout with a divider, a content column and two text
 * views, to typed fields. The inflate overloads create the tree and pass its root to bind. bind
 * resolves overlay_divider, overlay_content_layout, overlay_primary_text and
 * overlay_secondary_text in that order. All four must exist, and the first missing one is named by
 * resource in a thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusOverlayBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    private final FrameLayout rootView;

    private StatusOverlayBinding(@NonNull FrameLayout rootView, @NonNull View divider, @NonNull LinearLayout contentLayout, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying the parent here only shapes the root's layout params. The root joins the
        // parent through addView, and only when attachToParent is true and the parent is non-null.
        View root = inflater.inflate(R.layout.status_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.overlay_divider;
            // The divider is a plain View lookup, so any view class with this ID satisfies it.
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.overlay_content_layout;
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.overlay_primary_text;
                    TextView primaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (primaryText != null) {
                        id = R.id.overlay_secondary_text;
                        TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondaryText != null) {
                            // The cast requires the root to be a FrameLayout; subclasses pass, and
                            // other views throw ClassCastException.
                            return new StatusOverlayBinding((FrameLayout) rootView, divider, contentLayout, primaryText, secondaryText);
                        }
                    }
                }
            }
        }
        // Example: a missing overlay_primary_text yields a message ending in
        // id/overlay_primary_text, and overlay_secondary_text is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
