/*
 * Binds the six child views of the dropdown_form layout, among them a MaterialAutoCompleteTextView
 * and a MaterialButton, to final fields. inflate creates the tree and passes its root to bind.
 * bind looks the children up by id in a fixed order and throws a NullPointerException naming the
 * first missing id. When all six are found, it casts the root to ConstraintLayout and calls the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class DropdownFormBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialAutoCompleteTextView dropdownInput;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    /**
     * Returned by getRoot; typed ConstraintLayout because bind casts the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain assignment. labelText and hintText are both TextView, so swapping them compiles but
     * binds each to the other's view.
     */
    private DropdownFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView iconImage,
        @NonNull MaterialButton actionButton,
        @NonNull View divider,
        @NonNull TextView labelText,
        @NonNull TextView hintText,
        @NonNull MaterialAutoCompleteTextView dropdownInput
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.divider = divider;
        this.labelText = labelText;
        this.hintText = hintText;
        this.dropdownInput = dropdownInput;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is assigned before each lookup so the break leaves it on the failing one. Example: if
     * icon and actionButton exist but no view carries R.id.separatorLine, id holds that value and
     * the message names it.
     */
    @NonNull
    public static DropdownFormBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break;
            }
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break;
            }
            // divider is found under R.id.separatorLine.
            id = R.id.separatorLine;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break;
            }
            // labelText is found under R.id.messageText.
            id = R.id.messageText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break;
            }
            id = R.id.dropdownInput;
            // The generic result of findChildViewById is cast to the declared type on assignment.
            // A view of another class under this id throws ClassCastException here, not the
            // missing-view NullPointerException.
            MaterialAutoCompleteTextView dropdownInput = ViewBindings.findChildViewById(rootView, id);
            if (dropdownInput == null) {
                break;
            }
            // The root cast happens only after all six children are found.
            return new DropdownFormBinding(
                (ConstraintLayout) rootView,
                iconImage,
                actionButton,
                divider,
                labelText,
                hintText,
                dropdownInput
            );
        } while (false);
        // Gives the failing id its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent; the root gets layout params only when the caller attaches it.
     */
    @NonNull
    public static DropdownFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // A non-null parent supplies layout params for the root even though it is not attached
        // here.
        View root = inflater.inflate(R.layout.dropdown_form, parent, false);
        // Needs a non-null parent when true; a null parent fails at addView with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
