/*
 * Binds the stats_row_2 layout: a LinearLayout root with four required TextViews and a
 * MaterialButton. bind checks the four text views in order and passes them to the constructor,
 * which finds the button itself. A missing button is therefore reported only after all four text
 * views are found, and by its plain name instead of a resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrerex.androidapp.R;

public final class StatsRowBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final TextView nameText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView countText;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton deletePhotoButton;

    private StatsRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.nameText = textView;
        this.valueText = textView2;
        this.labelText = textView3;
        this.countText = textView4;
        // The search runs on the LinearLayout root passed in, the same tree bind searched. The
        // result is assigned without an explicit cast, so a view of another class under this id
        // throws ClassCastException at the assignment.
        this.deletePhotoButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(linearLayout, R.id.deletePhotoButton),
                "Missing required view with ID: deletePhotoButton");
    }

    public static StatsRowBinding bind(View view) {
        String resourceName;
        // id tracks the lookup in progress so the shared failure path can name the first missing
        // view. Example: with the first three found and countText absent, id is R.id.countText and
        // the message names id/countText.
        int id = R.id.nameText;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // valueText is filled from the view whose id is R.id.title. Field and id names
            // differ, so look for title when editing the layout.
            id = R.id.title;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.labelText;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.countText;
                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout,
                        // even when all four text views were found.
                        return new StatsRowBinding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static StatsRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and added to viewGroup only when z is true.
     * With z true, viewGroup must be non-null or addView throws before bind runs.
     */
    public static StatsRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.stats_row_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
