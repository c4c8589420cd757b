/*
 * Binds the list_card layout, a LinearLayout holding a header image, a separator, a RecyclerView
 * and a bottom text, to typed fields. Both inflate overloads end in bind, which checks the four
 * children in order and builds the binding only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ListCardBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final View divider;

    public final TextView footerText;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    private ListCardBinding(LinearLayout rootView, ImageView imageView, View divider,
            RecyclerView recyclerView, TextView footerText) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Field names differ from layout IDs: imageView comes from headerImage, divider from separator
     * and footerText from bottomText. On the first null lookup the break leaves viewId at that ID.
     * So a layout lacking separator reports separator's resource name and never searches for
     * recyclerView.
     */
    public static ListCardBinding bind(View view) {
        int viewId = R.id.headerImage;
        missingId: {
        ImageView imageView = ViewBindings.findChildViewById(view, viewId);
        if (imageView == null) {
            break missingId;
        }
        viewId = R.id.separator;
        View divider = ViewBindings.findChildViewById(view, viewId);
        if (divider == null) {
            break missingId;
        }
        viewId = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) {
            break missingId;
        }
        viewId = R.id.bottomText;
        TextView footerText = ViewBindings.findChildViewById(view, viewId);
        if (footerText == null) {
            break missingId;
        }
        return new ListCardBinding((LinearLayout) view, imageView, divider, recyclerView, footerText);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static ListCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // it. addView runs only when asked, and then it needs a non-null parent.
        View view = inflater.inflate(R.layout.list_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
