/*
 * Exposes title_value_row, a LinearLayout with two TextViews: title_text becomes title and
 * value_text becomes value. inflate creates the row detached, optionally adds it to a parent, and
 * hands it to bind. bind checks title_text first, then value_text.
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

public final class TitleValueRowBinding implements ViewBinding {
    public final TextView title;
    public final TextView value;
    private final LinearLayout root;

    private TitleValueRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.title = textView;
        this.value = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static TitleValueRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true the row is added to viewGroup after inflation, so viewGroup must not be null
     * then.
     */
    public static TitleValueRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.title_value_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * value_text is also the id CaptionRowBinding reads. Each bind searches only below the root it
     * is given, so the two layouts do not collide.
     */
    public static TitleValueRowBinding bind(View view) {
        int i = R.id.title_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.value_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new TitleValueRowBinding((LinearLayout) view, textView, textView2);
            }
        }
        // For example, if title_text is found but value_text is absent, i was last set to
        // R.id.value_text, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
