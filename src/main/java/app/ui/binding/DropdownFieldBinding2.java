/*
 * Holds the four required children of the dropdown_field layout under a LinearLayout root. bind
 * looks them up in a fixed order (dropdown, icon, title, dropdownContainer) and stops at the first
 * one that is missing. inflate creates the tree and hands it to bind, and getRoot returns the same
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.melrerex.androidapp.R;

public final class DropdownFieldBinding2 implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final MaterialAutoCompleteTextView dropdown;

    public final ImageView icon;

    public final TextView label;

    public final FrameLayout container;

    private DropdownFieldBinding2(LinearLayout linearLayout, MaterialAutoCompleteTextView materialAutoCompleteTextView, ImageView imageView, TextView textView, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.dropdown = materialAutoCompleteTextView;
        this.icon = imageView;
        this.label = textView;
        this.container = frameLayout;
    }

    /**
     * Each step sets id before its lookup, so when a lookup returns null, control falls out of the
     * nested ifs with id still naming that view. Example: if dropdown and icon are found but
     * dropdownContainer is not, id is R.id.dropdownContainer and the message ends in
     * id/dropdownContainer.
     */
    public static DropdownFieldBinding2 bind(View view) {
        String resourceName;
        int id = R.id.dropdown;
        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (materialAutoCompleteTextView != null) {
            id = R.id.icon;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                // The label is read from R.id.title, the same id HeaderTextBinding and
                // StatsRowBinding look up, so this layout must carry a view with that id.
                id = R.id.title;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.dropdownContainer;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        // All four lookups succeeded. The cast throws ClassCastException if the
                        // top view of the layout is not a LinearLayout.
                        return new DropdownFieldBinding2((LinearLayout) view, materialAutoCompleteTextView, imageView, textView, frameLayout);
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DropdownFieldBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and added to viewGroup afterwards only when z
     * is true. With z true, a null viewGroup fails at addView before bind runs.
     */
    public static DropdownFieldBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dropdown_field, viewGroup, false);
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
