/*
 * Wraps the header_text layout, a LinearLayout root with one required TextView, behind the
 * ViewBinding interface. inflate builds the tree and passes it to bind, which checks it and
 * returns the holder. getRoot gives back that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrerex.androidapp.R;

public final class HeaderTextBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    private HeaderTextBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.title = textView;
    }

    /**
     * title is read from R.id.title. A layout without that id makes bind throw a
     * NullPointerException naming it, and a root that is not a LinearLayout throws
     * ClassCastException.
     */
    public static HeaderTextBinding bind(View view) {
        String resourceName;
        int id = R.id.title;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new HeaderTextBinding((LinearLayout) view, textView);
        }
        // This line is reached only when the lookup returned null. getResourceName turns the id
        // into its full resource name for the message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HeaderTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in this inflater call. The optional parent supplies layout
     * parameters and receives the view only when z is true, which then needs a non-null parent.
     */
    public static HeaderTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.header_text, viewGroup, false);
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
