/*
 * Binds the text_pair layout, a FrameLayout root holding two TextViews. inflate creates the view
 * and bind checks both children by ID before building the binding, so a binding never has a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * title and subtitle are filled from the IDs pairTitle and pairSubtitle, not from IDs that
     * match the field names.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private TextPairBinding(@NonNull final FrameLayout rootView, @NonNull final TextView title,
            @NonNull final TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Unattached inflation returns the layout root for bind; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull final View rootView) {
        // If pairTitle is missing the throw names pairTitle; if only pairSubtitle is missing, id
        // has been reassigned and the message names that one.
        int id;
        id = R.id.pairTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.pairSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // The cast requires a FrameLayout root; another type raises ClassCastException.
                return new TextPairBinding((FrameLayout) rootView, title, subtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
