/*
 * Gives typed access to the title and subtitle TextViews of the text_pair_2 layout and to its
 * LinearLayout root. bind finds title, then subtitle, and throws naming the first missing ID if
 * either lookup fails. The inflate overloads inflate detached and delegate to bind.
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

public final class TextPairBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    private TextPairBinding2(LinearLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextPairBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextPairBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_pair_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextPairBinding2 bind(View rootView) {
        // id holds the ID being looked up, so a missing subtitle after a found title produces a
        // message naming subtitle.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // The constructor takes subtitle before title, the reverse of the lookup order.
                return new TextPairBinding2((LinearLayout) rootView, subtitle, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
