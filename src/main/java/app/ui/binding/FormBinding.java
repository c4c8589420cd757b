/*
 * Binds the form layout, whose WindowInsetsFrameLayout root holds an app bar, a toolbar, name and
 * email inputs, a button row with a submit button, and a status text. bind looks each child up by
 * id in a fixed order and builds the binding only when all seven are found. The first missing one
 * ends the chain with an exception naming its id. inflate and inflateInto both inflate without
 * attaching and pass the result through bind, so callers get either a fully populated binding or
 * an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class FormBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    public final LinearLayout buttonRow;

    public final EditText emailInput;

    public final EditText nameInput;

    public final TextView statusText;

    public final MaterialButton submitButton;

    public final MaterialToolbar toolbar;

    private FormBinding(WindowInsetsFrameLayout root, AppBarLayout appBar, EditText nameInput, EditText emailInput, LinearLayout buttonRow, MaterialButton submitButton, MaterialToolbar toolbar, TextView statusText) {
        this.root = root;
        this.appBar = appBar;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }

    public static FormBinding bind(View view) {
        // did holds the id currently being searched, so the throw below names exactly the view
        // that failed. For example, if appBar and nameInput are found but emailInput is not, the
        // message uses R.id.emailInput.
        int did = R.id.appBar;
        AppBarLayout appBar = ((AppBarLayout) ViewBindings.findChildViewById(view, did));
        if (appBar != null) {
            did = R.id.nameInput;
            EditText nameInput = ((EditText) ViewBindings.findChildViewById(view, did));
            if (nameInput != null) {
                did = R.id.emailInput;
                EditText emailInput = ((EditText) ViewBindings.findChildViewById(view, did));
                if (emailInput != null) {
                    did = R.id.buttonRow;
                    LinearLayout buttonRow = ((LinearLayout) ViewBindings.findChildViewById(view, did));
                    if (buttonRow != null) {
                        did = R.id.submitButton;
                        MaterialButton submitButton = ((MaterialButton) ViewBindings.findChildViewById(view, did));
                        if (submitButton != null) {
                            did = R.id.toolbar;
                            MaterialToolbar toolbar = ((MaterialToolbar) ViewBindings.findChildViewById(view, did));
                            if (toolbar != null) {
                                // The status text is looked up under R.id.resultText rather than
                                // an id matching the field name, so that id must stay in step with
                                // the layout.
                                did = R.id.resultText;
                                TextView statusText = ((TextView) ViewBindings.findChildViewById(view, did));
                                // The root is cast to WindowInsetsFrameLayout only after every
                                // lookup has succeeded; a root of another type raises
                                // ClassCastException instead of the missing-view exception.
                                if (statusText != null)
                                    return new FormBinding((WindowInsetsFrameLayout) view, appBar, nameInput, emailInput, buttonRow, submitButton, toolbar, statusText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static FormBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static FormBinding inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attaching is done manually, so
        // parent must be non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.form, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }
}
