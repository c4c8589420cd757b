/*
 * Gives typed access to the views of the create_account_dialog layout: text inputs, labels, check
 * boxes, a submit button, a recycler view and two included sub-layouts. inflate builds the tree
 * from the layout resource and passes its root to bind, which looks up each child id in a fixed
 * order and stops at the first one not found. The two include ids are turned into their own
 * binding objects, so their children are checked by those classes' bind methods. A binding is
 * constructed only once every lookup has succeeded, and all its fields are final, so a caller
 * never sees a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of create_account_dialog. Every view is required: bind throws if one is absent.
 */
public final class CreateAccountDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind obtains it by casting the view it was given,
     * so the layout's root element must be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText addressInput;

    @NonNull
    public final android.widget.EditText cityInput;

    @NonNull
    public final android.widget.EditText emailInput;

    /**
     * Binding of the included footer layout rather than a bare view; its own fields reach the
     * provider buttons inside it.
     */
    @NonNull
    public final CreateAccountDialogFooterIncludeBinding footerInclude;

    @NonNull
    public final android.widget.EditText nameInput;

    @NonNull
    public final android.widget.TextView noticeLabel;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox optionCheckBox;

    @NonNull
    public final android.widget.EditText phoneInput;

    @NonNull
    public final android.widget.TextView privacyPolicyLabel;

    @NonNull
    public final android.widget.TextView realInsightLabel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView signInLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox termsCheckBox;

    /**
     * Binding of the included toolbar layout; its scrollViewLayout is reached through this field.
     */
    @NonNull
    public final CreateAccountDialogToolbarIncludeBinding toolbarInclude;

    @NonNull
    public final android.widget.TextView tosNoticeLabel;

    /**
     * Private, so instances come only from bind, after every looked-up view was found.
     */
    private CreateAccountDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText addressInput, @NonNull android.widget.EditText cityInput, @NonNull android.widget.EditText emailInput, @NonNull CreateAccountDialogFooterIncludeBinding footerInclude, @NonNull android.widget.EditText nameInput, @NonNull android.widget.TextView noticeLabel, @NonNull com.google.android.material.checkbox.MaterialCheckBox optionCheckBox, @NonNull android.widget.EditText phoneInput, @NonNull android.widget.TextView privacyPolicyLabel, @NonNull android.widget.TextView realInsightLabel, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView signInLabel, @NonNull com.google.android.material.button.MaterialButton submitButton, @NonNull com.google.android.material.checkbox.MaterialCheckBox termsCheckBox, @NonNull CreateAccountDialogToolbarIncludeBinding toolbarInclude, @NonNull android.widget.TextView tosNoticeLabel) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.emailInput = emailInput;
        this.footerInclude = footerInclude;
        this.nameInput = nameInput;
        this.noticeLabel = noticeLabel;
        this.optionCheckBox = optionCheckBox;
        this.phoneInput = phoneInput;
        this.privacyPolicyLabel = privacyPolicyLabel;
        this.realInsightLabel = realInsightLabel;
        this.recyclerView = recyclerView;
        this.signInLabel = signInLabel;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.toolbarInclude = toolbarInclude;
        this.tosNoticeLabel = tosNoticeLabel;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater with attachToRoot false, so it supplies layout params
     * without receiving the view; the view is added explicitly afterwards, which needs a non-null
     * parent when attachToParent is true.
     */
    @NonNull
    public static CreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_account_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateAccountDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run in alphabetical field order and the first absent id wins: if cityInput and
        // phoneInput are both missing, the break at cityInput leaves id set to R.id.cityInput and
        // phoneInput is never searched.
        missingId: {
            id = R.id.addressInput;
            // findChildViewById searches below rootView, not rootView itself, so a root that is
            // not a ViewGroup fails here at the first lookup; a found view of a different class
            // than the local's type throws ClassCastException at the assignment instead of taking
            // the break.
            android.widget.EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.cityInput;
            android.widget.EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.emailInput;
            android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.footerInclude;
            View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (footerIncludeView == null) {
                break missingId;
            }
            // Runs only after the include's root was found; the nested bind throws its own
            // NullPointerException naming a missing child id, which escapes this method before
            // nameInput and the later ids are checked.
            CreateAccountDialogFooterIncludeBinding footerInclude = CreateAccountDialogFooterIncludeBinding.bind(footerIncludeView);

            id = R.id.nameInput;
            android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.noticeLabel;
            android.widget.TextView noticeLabel = ViewBindings.findChildViewById(rootView, id);
            if (noticeLabel == null) {
                break missingId;
            }

            id = R.id.optionCheckBox;
            com.google.android.material.checkbox.MaterialCheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optionCheckBox == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            android.widget.EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.privacyPolicyLabel;
            android.widget.TextView privacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLabel == null) {
                break missingId;
            }

            id = R.id.realInsightLabel;
            android.widget.TextView realInsightLabel = ViewBindings.findChildViewById(rootView, id);
            if (realInsightLabel == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.signInLabel;
            android.widget.TextView signInLabel = ViewBindings.findChildViewById(rootView, id);
            if (signInLabel == null) {
                break missingId;
            }

            id = R.id.submitButton;
            com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.termsCheckBox;
            com.google.android.material.checkbox.MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }

            id = R.id.toolbarInclude;
            View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            // As with the footer, a missing scrollViewLayout inside the toolbar include throws
            // from the nested bind before tosNoticeLabel is looked up.
            CreateAccountDialogToolbarIncludeBinding toolbarInclude = CreateAccountDialogToolbarIncludeBinding.bind(toolbarIncludeView);

            id = R.id.tosNoticeLabel;
            android.widget.TextView tosNoticeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tosNoticeLabel == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the LinearLayout cast comes last,
            // so a wrong root type is reported only after every child was found.
            return new CreateAccountDialogBinding((android.widget.LinearLayout) rootView, addressInput, cityInput, emailInput, footerInclude, nameInput, noticeLabel, optionCheckBox, phoneInput, privacyPolicyLabel, realInsightLabel, recyclerView, signInLabel, submitButton, termsCheckBox, toolbarInclude, tosNoticeLabel);
        }
        // getResourceName turns the saved integer id into its full resource name, so the exception
        // message identifies the absent view, for example one ending in id/cityInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
