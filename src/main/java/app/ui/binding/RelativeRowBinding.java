/*
 * Binds the relative_row layout, rooted in a RelativeLayout, to four text views, one ImageView and
 * one LinearLayout. bind looks up six ids in a fixed order and throws on the first one absent.
 * inflate only creates the tree, optionally attaches it, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeRowBinding implements ViewBinding {
    /**
     * Bound from the id content. DetailScreenBinding5 casts the same R constant to
     * ConstraintLayout, so the type is set by each layout, not by the id.
     */
    public final LinearLayout detailsLayout;
    /**
     * Bound from the id thumbnail.
     */
    public final ImageView icon;
    public final TextView label;
    public final TextView hint;
    private final RelativeLayout rootView;
    /**
     * Bound from row_title.
     */
    public final TextView title;
    public final TextView value;

    private RelativeRowBinding(RelativeLayout rootView, TextView title, LinearLayout detailsLayout, TextView value, ImageView icon, TextView label, TextView hint) {
        this.rootView = rootView;
        this.title = title;
        this.detailsLayout = detailsLayout;
        this.value = value;
        this.icon = icon;
        this.label = label;
        this.hint = hint;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static RelativeRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the layout root; a null parent with
        // attachToParent true makes addView throw.
        View view = inflater.inflate(R.layout.relative_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RelativeRowBinding bind(View rootView) {
        // Order: row_title, content, value, thumbnail, label, hint. If label is missing, the first
        // four succeed, id becomes R.id.label, and the thrown message names label.
        int id = R.id.row_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.content;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.thumbnail;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.label;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R.id.hint;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4 != null) {
                                // Reached only with all six found. rootView must be a
                                // RelativeLayout or the cast throws.
                                return new RelativeRowBinding((RelativeLayout) rootView, textView, linearLayout, textView2, imageView, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
