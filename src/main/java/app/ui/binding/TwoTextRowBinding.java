/*
 * Binds the two_text_row layout: a LinearLayout root with two TextViews, found by the labelText
 * and contentText ids and exposed as titleText and valueText. bind throws naming whichever of the
 * two is missing first. inflate builds the tree unattached and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class TwoTextRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * From the labelText id.
     */
    public final TextView titleText;
    /**
     * From the contentText id.
     */
    public final TextView valueText;

    private TwoTextRowBinding(final LinearLayout rootView, final TextView titleText, final TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull final View view) {
        int id = R.id.labelText;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.contentText;
            final TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
            if (valueText != null) {
                // Both children are checked before the root is cast, so a root that is not a
                // LinearLayout fails only here.
                return new TwoTextRowBinding((LinearLayout) view, titleText, valueText);
            }
        }
        // If labelText is found but contentText is not, id was reassigned to R.id.contentText, and
        // the message names it. If labelText is missing, contentText is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TwoTextRowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TwoTextRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so bind gets the row root. When attachToParent is true, viewGroup
        // must be non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.two_text_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
