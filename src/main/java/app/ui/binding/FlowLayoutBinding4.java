/*
 * Binds a ConstraintLayout-rooted layout with an image, a title, two buttons, a divider, a linear
 * layout and a FlowLayout, plus four more views that the constructor fetches. bind checks seven
 * IDs in a fixed order and throws, naming the first missing one. The constructor then requires
 * emptyEditButton, chevron, collapsedFoldersLayout and foldersLayout under the same root. inflate
 * and inflateWith create R.layout.flow_layout_3 and then call bind, so every returned instance has
 * all eleven child fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import com.melrerex.androidapp.R;

public final class FlowLayoutBinding4 implements ViewBinding {
    /**
     * The four requireNonNull lookups run after bind's seven checks have passed, and each searches
     * under root. A missing view throws a NullPointerException whose message carries the literal
     * field name rather than the resource name bind would report. Each field's type fixes what
     * findChildViewById's generic result is cast to, so a view of the wrong widget class fails
     * here with ClassCastException.
     */
    private FlowLayoutBinding4(ConstraintLayout root, ImageView imageView, LinearLayout linearLayout,
                               MaterialButton firstButton, MaterialButton secondButton, FlowLayout flowLayout,
                               TextView titleView, View divider) {
        this.root = root;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.flowLayout = flowLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.emptyEditButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.emptyEditButton),
                "Missing required view with ID: emptyEditButton");
        this.chevron = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.chevron),
                "Missing required view with ID: chevron");
        this.collapsedFoldersLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.collapsedFoldersLayout),
                "Missing required view with ID: collapsedFoldersLayout");
        this.foldersLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.foldersLayout),
                "Missing required view with ID: foldersLayout");
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups are nested so each runs only after the previous one succeeded, and id is reassigned
     * first. Example: if flow_image, flow_linear_layout and flow_first_button exist but
     * flow_second_button does not, the exception ends with flow_second_button's resource name.
     */
    public static FlowLayoutBinding4 bind(View view) {
        int id = R.id.flow_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.flow_linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.flow_first_button;
                MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (firstButton != null) {
                    id = R.id.flow_second_button;
                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (secondButton != null) {
                        id = R.id.flow_layout;
                        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, id);
                        if (flowLayout != null) {
                            id = R.id.flow_title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                id = R.id.flow_divider;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    // This can still throw, because the constructor performs four
                                    // more required lookups.
                                    return new FlowLayoutBinding4((ConstraintLayout) view, imageView, linearLayout,
                                            firstButton, secondButton, flowLayout, titleView, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static FlowLayoutBinding4 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflates detached, using parent only for layout params, then adds the view if asked;
     * attachToParent true needs a non-null parent.
     */
    public static FlowLayoutBinding4 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.flow_layout_3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final ConstraintLayout root;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final FlowLayout flowLayout;

    public final TextView titleView;

    public final View divider;

    /**
     * Unlike the fields above, this one and the next three are filled by the constructor's own
     * checks, which back the NonNull annotation.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton emptyEditButton;

    @androidx.annotation.NonNull
    public final android.widget.ImageView chevron;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout collapsedFoldersLayout;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout foldersLayout;
}
