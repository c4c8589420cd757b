/*
 * Binds the four child views of the progress_status layout: an icon, a progress bar, a view stored
 * as overlay, and a message text. inflate builds the tree and passes its root to bind, which looks
 * the children up by id in order. bind throws a NullPointerException naming the first id that is
 * absent and casts the root to ConstraintLayout only after all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class ProgressStatusBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView messageText;

    /**
     * Comes from the view with id R.id.separatorLine, as the lookup in bind shows.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * progressBar and overlay are distinct types here, but icon, overlay and messageText are all
     * Views, so a misplaced argument can still compile.
     */
    private ProgressStatusBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView icon,
        @NonNull ProgressBar progressBar,
        @NonNull View overlay,
        @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The break leaves id at the failing lookup. Example: if icon and progressBar are found but no
     * view carries R.id.separatorLine, the message names that resource.
     */
    @NonNull
    public static ProgressStatusBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break;
            }
            // overlay is found under R.id.separatorLine, not under an overlay id.
            id = R.id.separatorLine;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break;
            }
            // The cast follows all four lookups; a root of another class fails here with
            // ClassCastException.
            return new ProgressStatusBinding(
                (ConstraintLayout) rootView,
                icon,
                progressBar,
                overlay,
                messageText
            );
        } while (false);
        // Names the missing view by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params come from whoever later adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressStatusBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null or the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.progress_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
