/*
 * Binds the detail_screen_binding2_card_binding layout: a LinearLayout root holding two TextViews,
 * title and value. bind checks title first, then value, and DetailScreenBinding2.bind calls it on
 * the view found under its cardBinding id, so a card missing either TextView stops the whole
 * detail-screen bind.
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
 * Holds the views of detail_screen_binding2_card_binding. Every view is required: bind throws if one is absent.
 */
public final class DetailScreenBinding2CardBindingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView value;

    private DetailScreenBinding2CardBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding2CardBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding2CardBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_screen_binding2_card_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding2CardBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // If both TextViews are absent the message names title, since the break at the first
        // lookup skips the value search.
        missingId: {
            // The search is limited to rootView's descendants, so a title id elsewhere on the
            // detail screen cannot satisfy this lookup.
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            android.widget.TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast runs after both lookups, so the root found under DetailScreenBinding2's
            // cardBinding id must be a LinearLayout for its bind to succeed.
            return new DetailScreenBinding2CardBindingBinding((android.widget.LinearLayout) rootView, title, value);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
