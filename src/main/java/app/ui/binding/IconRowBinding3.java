/*
 * Connects the icon_row_merge layout's ImageView row_icon and TextView row_label to code. The
 * layout has no root of its own, so its children go into a caller's parent and that parent becomes
 * the binding's root. inflateInto does the inflating, then reuses bind to find both children
 * inside the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class IconRowBinding3 implements ViewBinding {
    public final ImageView icon;
    public final TextView label;
    private final View root;

    private IconRowBinding3(View view, ImageView imageView, TextView textView) {
        this.root = view;
        this.icon = imageView;
        this.label = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    // The layout is inflated straight into the parent, which then serves as the root.
    public static IconRowBinding3 inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The null check comes first, so no inflation is attempted without a parent to hold the
        // children.
        if (viewGroup != null) {
            // The two-argument inflate attaches the children to viewGroup at once, so no separate
            // addView step follows as it does in the other bindings here.
            layoutInflater.inflate(R.layout.icon_row_merge, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Any View is accepted as root, without a cast. Both ids are searched below that root, so a
     * parent with other content works as long as both are found.
     */
    public static IconRowBinding3 bind(View view) {
        int i = R.id.row_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.row_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new IconRowBinding3(view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
