/*
 * Binds chat_header, a LinearLayout root with one date text view, to typed fields; inflate
 * inflates detached, attaches on request, and defers to bind, which needs both the date view and
 * the LinearLayout root.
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
 * Holds the views of chat_header. Every view is required: bind throws if one is absent.
 */
public final class ChatHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView date;

    private ChatHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView date) {
        this.rootView = rootView;
        this.date = date;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached so bind receives it and not parent; parent only lends
        // layout params.
        View root = inflater.inflate(R.layout.chat_header, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.date;
            // Returns null rather than throwing when no descendant has the id, so the null check
            // below decides the error.
            android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            return new ChatHeaderBinding((android.widget.LinearLayout) rootView, date);
        }
        // Names the id that was missing, in the form <package>:id/date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
