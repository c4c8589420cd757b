/*
 * Inflates the contact-editing layout and binds its sixteen required views to final public fields.
 * These are the first-name, last-name, cellphone, email and notes inputs; the add-address,
 * add-email and add-phone buttons; the addresses, emails and phones layouts; the scroll view with
 * its inner layout; the photo, a switch and the toolbar. Both inflate overloads end in bind, which
 * looks the IDs up in alphabetical order and throws a NullPointerException naming the first one it
 * cannot find. The root is cast to LinearLayout and handed to the private constructor only after
 * all sixteen lookups succeed, so a binding never holds a null field.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of aba_fragment_agent_update_contact. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentAgentUpdateContactBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton addAddressButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton addEmailButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton addPhoneButton;

    @NonNull
    public final android.widget.LinearLayout addressesLayout;

    @NonNull
    public final android.widget.EditText cellphoneInput;

    @NonNull
    public final android.widget.ImageView contactPhoto;

    @NonNull
    public final android.widget.EditText emailInput;

    @NonNull
    public final android.widget.LinearLayout emailsLayout;

    @NonNull
    public final android.widget.EditText firstNameInput;

    @NonNull
    public final android.widget.EditText lastNameInput;

    @NonNull
    public final android.widget.EditText notesInput;

    @NonNull
    public final android.widget.LinearLayout phonesLayout;

    /**
     * The scroll view and scrollViewLayout are bound separately. findChildViewById reaches views
     * at any depth below the root, so nesting does not matter to bind.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchToggle;

    /**
     * R.id.toolbar is the same int in every layout that uses the name; bind finds the right view
     * because it searches only under this root.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * The constructor takes the sixteen views in bind's lookup order, and only bind calls it.
     */
    private AbaFragmentAgentUpdateContactBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton addAddressButton, @NonNull com.google.android.material.button.MaterialButton addEmailButton, @NonNull com.google.android.material.button.MaterialButton addPhoneButton, @NonNull android.widget.LinearLayout addressesLayout, @NonNull android.widget.EditText cellphoneInput, @NonNull android.widget.ImageView contactPhoto, @NonNull android.widget.EditText emailInput, @NonNull android.widget.LinearLayout emailsLayout, @NonNull android.widget.EditText firstNameInput, @NonNull android.widget.EditText lastNameInput, @NonNull android.widget.EditText notesInput, @NonNull android.widget.LinearLayout phonesLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchToggle, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addAddressButton = addAddressButton;
        this.addEmailButton = addEmailButton;
        this.addPhoneButton = addPhoneButton;
        this.addressesLayout = addressesLayout;
        this.cellphoneInput = cellphoneInput;
        this.contactPhoto = contactPhoto;
        this.emailInput = emailInput;
        this.emailsLayout = emailsLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.notesInput = notesInput;
        this.phonesLayout = phonesLayout;
        this.scrollView = scrollView;
        this.scrollViewLayout = scrollViewLayout;
        this.switchToggle = switchToggle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // This returns the LinearLayout cast in bind, so callers get that type without casting.
        return rootView;
    }

    @NonNull
    public static AbaFragmentAgentUpdateContactBinding inflate(@NonNull LayoutInflater inflater) {
        // This is detached inflation without parent layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentAgentUpdateContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching; the addView below does it, and throws
        // for a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.aba_fragment_agent_update_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind is static, so a fragment can bind a view it already inflated. A partial layout fails on
     * the first absent ID, leaving later views unchecked.
     */
    @NonNull
    public static AbaFragmentAgentUpdateContactBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addAddressButton;
            // This is the first of sixteen lookups. A root that is not a ViewGroup gives null
            // here, so it is reported as a missing addAddressButton.
            com.google.android.material.button.MaterialButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (addAddressButton == null) {
                break missingId;
            }

            id = R.id.addEmailButton;
            com.google.android.material.button.MaterialButton addEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (addEmailButton == null) {
                break missingId;
            }

            id = R.id.addPhoneButton;
            com.google.android.material.button.MaterialButton addPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (addPhoneButton == null) {
                break missingId;
            }

            id = R.id.addressesLayout;
            android.widget.LinearLayout addressesLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressesLayout == null) {
                break missingId;
            }

            id = R.id.cellphoneInput;
            // The generic lookup casts to EditText at this assignment, so a view with this ID but
            // of another type throws ClassCastException instead of breaking.
            android.widget.EditText cellphoneInput = ViewBindings.findChildViewById(rootView, id);
            if (cellphoneInput == null) {
                break missingId;
            }

            id = R.id.contactPhoto;
            android.widget.ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoto == null) {
                break missingId;
            }

            id = R.id.emailInput;
            android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.emailsLayout;
            android.widget.LinearLayout emailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailsLayout == null) {
                break missingId;
            }

            id = R.id.firstNameInput;
            android.widget.EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.lastNameInput;
            android.widget.EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.notesInput;
            android.widget.EditText notesInput = ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }

            id = R.id.phonesLayout;
            android.widget.LinearLayout phonesLayout = ViewBindings.findChildViewById(rootView, id);
            if (phonesLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // This needs the androidx.core NestedScrollView; a framework ScrollView with this ID
            // would fail the cast.
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.switchToggle;
            // A SwitchMaterial is required; a plain Switch with this ID fails the cast.
            com.google.android.material.switchmaterial.SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is checked last, so a missing toolbar is reported only when the fifteen
            // views before it all exist.
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only after every lookup succeeded; the root must also be a
            // LinearLayout, or this cast throws.
            return new AbaFragmentAgentUpdateContactBinding((android.widget.LinearLayout) rootView, addAddressButton, addEmailButton, addPhoneButton, addressesLayout, cellphoneInput, contactPhoto, emailInput, emailsLayout, firstNameInput, lastNameInput, notesInput, phonesLayout, scrollView, scrollViewLayout, switchToggle, toolbar);
        }
        // getResourceName turns the int left in id into its package:id/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
