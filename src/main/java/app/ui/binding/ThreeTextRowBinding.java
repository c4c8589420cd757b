/*
 * Binds the three_text_item layout, rooted in a ConstraintLayout, to three text views: title,
 * subtitle and caption. inflate creates the tree and delegates to bind. bind requires all three
 * ids and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextRowBinding implements ViewBinding {
    public final TextView caption;
    private final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private ThreeTextRowBinding(ConstraintLayout rootView, TextView title, TextView subtitle, TextView caption) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ThreeTextRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView runs only when asked, and then parent must be
        // non-null.
        View view = inflater.inflate(R.layout.three_text_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThreeTextRowBinding bind(View rootView) {
        // Lookups run title, subtitle, caption; id always holds the one being checked, so the
        // exception names the first view not found.
        int id = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.subtitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.caption;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    // Reached only when all three were found; rootView must be a ConstraintLayout
                    // or the cast throws.
                    return new ThreeTextRowBinding((ConstraintLayout) rootView, textView, textView2, textView3);
                }
            }
        }
        // A missing view surfaces as a NullPointerException carrying the full resource name rather
        // than as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
