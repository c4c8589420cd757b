/*
 * Binds a LinearLayout panel that holds a title, a RecyclerView, a MaterialButton and a plain
 * footer view. inflate and inflateAndAttach inflate the layout and pass the root to bind. bind
 * checks the four ids in order and throws NullPointerException naming the first one that is
 * absent; otherwise the private constructor stores the root and the four children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class RecyclerPanelBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final MaterialButton actionButton;
    public final View footerView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    private RecyclerPanelBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, MaterialButton materialButton, View view) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.recyclerView = recyclerView;
        this.actionButton = materialButton;
        this.footerView = view;
    }

    public static RecyclerPanelBinding bind(View view) {
        // i tracks the id being tried. If panelTitle and recyclerView exist but actionButton is
        // missing, the message names actionButton.
        int i = R.id.panelTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.actionButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton != null) {
                    i = R.id.footerView;
                    // footerView is kept as a plain View, so only its presence is checked, not its
                    // class.
                    View footerView = ViewBindings.findChildViewById(view, i);
                    if (footerView != null) {
                        return new RecyclerPanelBinding((LinearLayout) view, textView, recyclerView, materialButton, footerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static RecyclerPanelBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the panel itself. When attachToParent is true,
        // the panel is added to viewGroup before bind runs, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.recycler_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
