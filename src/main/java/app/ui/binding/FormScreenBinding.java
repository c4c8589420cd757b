/*
 * Binds the form_screen layout, whose root is a CoordinatorLayout, to its input fields, text
 * views, check boxes, a submit button and two included layouts. bind walks the children in a fixed
 * order. For the two include ids it finds the included root and hands it to that layout's own
 * binding class, nesting ScrollContentBinding4 and SixButtonBinding inside this one. The root
 * itself is stored twice, as rootView and as coordinatorRoot. Every lookup must succeed before the
 * constructor runs; otherwise bind throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class FormScreenBinding implements ViewBinding {
    /**
     * rootView and coordinatorRoot reference the same CoordinatorLayout instance; getRoot returns
     * the first.
     */
    private final CoordinatorLayout rootView;
    /**
     * Nested binding for the view under R.id.toolbarInclude, created by ScrollContentBinding4.bind
     * during this class's bind.
     */
    public final ScrollContentBinding4 toolbarInclude;
    public final CoordinatorLayout coordinatorRoot;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText cityInput;
    public final EditText zipInput;
    public final TextView labelText;
    public final CheckBox termsCheckBox;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView countText;
    /**
     * Nested binding for the view under R.id.footerInclude, built by SixButtonBinding.bind partway
     * through the lookup chain.
     */
    public final SixButtonBinding footerInclude;
    public final MaterialButton submitButton;
    public final CheckBox optionCheckBox;
    public final TextView captionText;
    public final EditText noteInput;

    public static FormScreenBinding bind(View view) {
        // id tracks the lookup in progress so the throw after the chain names the first missing
        // view. If, say, phoneInput is absent, id is left at R.id.phoneInput and nothing after it
        // is looked up.
        int id = R.id.toolbarInclude;
        View toolbarView = ViewBindings.findChildViewById(view, id);
        if (toolbarView != null) {
            // The found include is bound at once by its own binding class. If
            // ScrollContentBinding4.bind throws, the exception leaves this method before the
            // remaining ids are checked.
            ScrollContentBinding4 toolbarInclude = ScrollContentBinding4.bind(toolbarView);
            // The root is cast here, early in the chain, so a root that is not a CoordinatorLayout
            // throws ClassCastException before any of the input fields are looked up.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) view;
            id = R.id.nameInput;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (nameInput != null) {
                id = R.id.emailInput;
                EditText emailInput = (EditText) ViewBindings.findChildViewById(view, id);
                if (emailInput != null) {
                    id = R.id.phoneInput;
                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, id);
                    if (phoneInput != null) {
                        id = R.id.addressInput;
                        EditText addressInput = (EditText) ViewBindings.findChildViewById(view, id);
                        if (addressInput != null) {
                            id = R.id.cityInput;
                            EditText cityInput = (EditText) ViewBindings.findChildViewById(view, id);
                            if (cityInput != null) {
                                id = R.id.zipInput;
                                EditText zipInput = (EditText) ViewBindings.findChildViewById(view, id);
                                if (zipInput != null) {
                                    id = R.id.labelText;
                                    TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (labelText != null) {
                                        id = R.id.termsCheckBox;
                                        // termsCheckBox and optionCheckBox are cast to the plain
                                        // CheckBox type, so any CheckBox subclass in the layout
                                        // satisfies them.
                                        CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                        if (termsCheckBox != null) {
                                            id = R.id.hintText;
                                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (hintText != null) {
                                                id = R.id.errorText;
                                                TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (errorText != null) {
                                                    id = R.id.countText;
                                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (countText != null) {
                                                        id = R.id.footerInclude;
                                                        // Same pattern as the toolbar include: the included
                                                        // root is found by its include id and then bound by
                                                        // SixButtonBinding.
                                                        View footerView = ViewBindings.findChildViewById(view, id);
                                                        if (footerView != null) {
                                                            SixButtonBinding footerInclude = SixButtonBinding.bind(footerView);
                                                            id = R.id.submitButton;
                                                            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                            if (submitButton != null) {
                                                                id = R.id.optionCheckBox;
                                                                CheckBox optionCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                                if (optionCheckBox != null) {
                                                                    id = R.id.captionText;
                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (captionText != null) {
                                                                        // noteInput is the last check, and finding it is the
                                                                        // only path that returns a binding.
                                                                        id = R.id.noteInput;
                                                                        EditText noteInput = (EditText) ViewBindings.findChildViewById(view, id);
                                                                        if (noteInput != null) {
                                                                            // coordinatorRoot is passed both as rootView and as
                                                                            // the coordinatorRoot field, which is why it appears
                                                                            // twice in the argument list.
                                                                            return new FormScreenBinding(
                                                                                coordinatorRoot, toolbarInclude, coordinatorRoot, nameInput, emailInput, phoneInput, addressInput, cityInput, zipInput, labelText, termsCheckBox, hintText, errorText, countText, footerInclude, submitButton, optionCheckBox, captionText, noteInput
                                                                            );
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
            }
        }
        // Reached from any failed check in the chain above; id still holds the id that returned
        // null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached with no parent, so the caller must add the root view to a container
     * itself.
     */
    public static FormScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent, when given, only supplies layout params to the inflated root. Adding to it
        // happens below and needs parent to be non-null when attachToRoot is true.
        View rootView = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private FormScreenBinding(
        CoordinatorLayout rootView,
        ScrollContentBinding4 toolbarInclude,
        CoordinatorLayout coordinatorRoot,
        EditText nameInput,
        EditText emailInput,
        EditText phoneInput,
        EditText addressInput,
        EditText cityInput,
        EditText zipInput,
        TextView labelText,
        CheckBox termsCheckBox,
        TextView hintText,
        TextView errorText,
        TextView countText,
        SixButtonBinding footerInclude,
        MaterialButton submitButton,
        CheckBox optionCheckBox,
        TextView captionText,
        EditText noteInput
    ) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.coordinatorRoot = coordinatorRoot;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.labelText = labelText;
        this.termsCheckBox = termsCheckBox;
        this.hintText = hintText;
        this.errorText = errorText;
        this.countText = countText;
        this.footerInclude = footerInclude;
        this.submitButton = submitButton;
        this.optionCheckBox = optionCheckBox;
        this.captionText = captionText;
        this.noteInput = noteInput;
    }
}
