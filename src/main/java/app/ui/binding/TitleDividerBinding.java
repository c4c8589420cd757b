/*
 * Binds the title_divider layout, a LinearLayout with a header text and a divider, to typed
 * fields. inflate creates the view, and bind resolves both children or throws with the resource
 * name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class TitleDividerBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final View divider;

    public final TextView titleText;

    private TitleDividerBinding(LinearLayout rootView, TextView titleText, View divider) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * titleText comes from the ID headerText. If it is missing, viewId still holds headerText and
     * divider is never searched. The root must be a LinearLayout for the final cast.
     */
    public static TitleDividerBinding bind(View view) {
        int viewId = R.id.headerText;
        missingId: {
        TextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }
        viewId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, viewId);
        if (divider == null) {
            break missingId;
        }
        return new TitleDividerBinding((LinearLayout) view, titleText, divider);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static TitleDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters. addView attaches the view on request and then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.title_divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
