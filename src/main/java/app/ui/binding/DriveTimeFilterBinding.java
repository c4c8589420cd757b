/*
 * Binds the drive_time_filter layout's views to typed fields in two stages. bind looks up fifteen
 * child IDs under the given root, one after another, stops at the first one not found and throws a
 * NullPointerException with that ID's resource name; otherwise it passes the views to the private
 * constructor. The constructor then looks up six more views under the same root and throws if any
 * is absent, with a message that carries the field's name rather than a resource name. Both
 * inflate overloads build the root detached and always end in bind, so every path to an instance
 * runs both sets of checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class DriveTimeFilterBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; only its descendants are searched, so the
     * root's own ID is never looked up.
     */
    private final ConstraintLayout root;
    public final MaterialAutoCompleteTextView dropdown;
    public final TextView label;
    public final FrameLayout container;
    public final MaterialButton applyButton;
    public final TextView title;
    public final DriveTimeFilterSelectionView startFilter;
    /**
     * icon1, icon2 and icon3 are filled from start_icon, icon and end_icon in that order; the
     * field names do not follow the IDs, so match them by position in bind.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final Barrier barrier;
    public final MaterialButton cancelButton;
    public final View divider;
    public final TextView subtitle;
    public final TextView hint;
    public final DriveTimeFilterSelectionView endFilter;

    /**
     * This field and the five after it are filled by the constructor, not by bind; a missing one
     * throws from requireNonNull with the literal field name, e.g. "Missing required view with ID:
     * close".
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView close;

    @androidx.annotation.NonNull
    public final android.widget.AutoCompleteTextView addressEditText;

    @androidx.annotation.NonNull
    public final android.widget.TextView useMyLocation;

    @androidx.annotation.NonNull
    public final com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView arrivalTimeSelection;

    @androidx.annotation.NonNull
    public final com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView travelTimeSelection;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton reset;
    /**
     * Stores the views bind found, then searches root's children for six more IDs in declaration
     * order; the first absent one ends construction, so no partly filled binding is returned. If
     * an ID occurs twice, the first match in child order wins.
     */
    private DriveTimeFilterBinding(ConstraintLayout root, MaterialAutoCompleteTextView dropdown, TextView label, FrameLayout container, MaterialButton applyButton, TextView title, DriveTimeFilterSelectionView startFilter, ImageView icon1, ImageView icon2, ImageView icon3, Barrier barrier, MaterialButton cancelButton, View divider, TextView subtitle, TextView hint, DriveTimeFilterSelectionView endFilter) {
        this.root = root;
        this.dropdown = dropdown;
        this.label = label;
        this.container = container;
        this.applyButton = applyButton;
        this.title = title;
        this.startFilter = startFilter;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.barrier = barrier;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.subtitle = subtitle;
        this.hint = hint;
        this.endFilter = endFilter;
        this.close = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.close),
                "Missing required view with ID: close");
        this.addressEditText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.addressEditText),
                "Missing required view with ID: addressEditText");
        this.useMyLocation = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.useMyLocation),
                "Missing required view with ID: useMyLocation");
        this.arrivalTimeSelection = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.arrivalTimeSelection),
                "Missing required view with ID: arrivalTimeSelection");
        this.travelTimeSelection = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.travelTimeSelection),
                "Missing required view with ID: travelTimeSelection");
        this.reset = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.reset),
                "Missing required view with ID: reset");
    }
    /**
     * Each lookup runs only after the previous one succeeded, and only the innermost branch
     * returns. The generic result is cast to the declared local type, so a view under the right ID
     * but of another class throws ClassCastException instead of the missing-view error.
     */
    @NotNull
    public static DriveTimeFilterBinding bind(@NotNull View view) {
        // Assigned inside each lookup call, so after a failed check it still holds the ID that
        // came back null. Example: with dropdown, label and container found and apply_button
        // absent, id equals R.id.apply_button at the throw, and the message ends with that ID's
        // full resource name.
        int id;
        MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(view, id = R.id.dropdown);
        if (dropdown != null) {
            TextView label = ViewBindings.findChildViewById(view, id = R.id.label);
            if (label != null) {
                FrameLayout container = ViewBindings.findChildViewById(view, id = R.id.container);
                if (container != null) {
                    MaterialButton applyButton = ViewBindings.findChildViewById(view, id = R.id.apply_button);
                    if (applyButton != null) {
                        TextView title = ViewBindings.findChildViewById(view, id = R.id.title);
                        if (title != null) {
                            DriveTimeFilterSelectionView startFilter = ViewBindings.findChildViewById(view, id = R.id.start_filter);
                            if (startFilter != null) {
                                ImageView icon1 = ViewBindings.findChildViewById(view, id = R.id.start_icon);
                                if (icon1 != null) {
                                    ImageView icon2 = ViewBindings.findChildViewById(view, id = R.id.icon);
                                    if (icon2 != null) {
                                        ImageView icon3 = ViewBindings.findChildViewById(view, id = R.id.end_icon);
                                        if (icon3 != null) {
                                            Barrier barrier = ViewBindings.findChildViewById(view, id = R.id.barrier);
                                            if (barrier != null) {
                                                MaterialButton cancelButton = ViewBindings.findChildViewById(view, id = R.id.cancel_button);
                                                if (cancelButton != null) {
                                                    View divider = ViewBindings.findChildViewById(view, id = R.id.divider);
                                                    if (divider != null) {
                                                        TextView subtitle = ViewBindings.findChildViewById(view, id = R.id.subtitle);
                                                        if (subtitle != null) {
                                                            TextView hint = ViewBindings.findChildViewById(view, id = R.id.hint);
                                                            if (hint != null) {
                                                                DriveTimeFilterSelectionView endFilter = ViewBindings.findChildViewById(view, id = R.id.end_filter);
                                                                if (endFilter != null) {
                                                                    // Requires the root to be a ConstraintLayout; any
                                                                    // other root class throws ClassCastException here
                                                                    // even though all fifteen lookups succeeded.
                                                                    return new DriveTimeFilterBinding((ConstraintLayout)view, dropdown, label, container, applyButton, title, startFilter, icon1, icon2, icon3, barrier, cancelButton, divider, subtitle, hint, endFilter);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check; getResourceName turns the stored int back into its
        // package:type/entry form for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw nullPointerException;
    }
    @NotNull
    public static DriveTimeFilterBinding inflate(@NotNull LayoutInflater layoutInflater) {
        // Passes no parent, so the attach branch is skipped and layout_ attributes on the layout's
        // root produce no parent-specific layout params.
        return DriveTimeFilterBinding.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static DriveTimeFilterBinding inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int layoutId = R.layout.drive_time_filter;
        // Inflating against viewGroup with attach false lets the inflater build layout params
        // suited to viewGroup without adding the view yet.
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, which is dereferenced here.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DriveTimeFilterBinding.bind(view);
    }
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
