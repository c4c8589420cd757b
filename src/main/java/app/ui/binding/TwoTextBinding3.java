/*
 * Binds the two_text layout, a ConstraintLayout root with two text views and a divider. bind
 * checks the three children in order and throws with the first missing id, and inflate creates the
 * tree and delegates to bind.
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

public final class TwoTextBinding3 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * The field names differ from the ids: titleText is R.id.primaryText and subtitleText is
     * R.id.secondaryText.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * A plain View under R.id.divider; bind does not cast it, so any view class is accepted.
     */
    public final View dividerView;

    private TwoTextBinding3(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, View dividerView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    /**
     * For example, if primaryText exists but secondaryText does not, id is R.id.secondaryText when
     * control leaves the nested ifs, and the divider is never searched.
     */
    public static TwoTextBinding3 bind(View view) {
        int id = R.id.primaryText;
        TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
        if(titleText != null) {
            id = R.id.secondaryText;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, id);
            if(subtitleText != null) {
                id = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if(dividerView != null) {
                    return new TwoTextBinding3(((ConstraintLayout)view), titleText, subtitleText, dividerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static TwoTextBinding3 inflate(LayoutInflater inflater) {
        return TwoTextBinding3.inflate(inflater, null, false);
    }

    public static TwoTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return TwoTextBinding3.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
