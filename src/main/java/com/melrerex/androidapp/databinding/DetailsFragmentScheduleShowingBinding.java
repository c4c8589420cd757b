/*
 * Gives code typed access to one screen's views: either inflate turns the layout resource into a
 * view tree and forwards its root to bind, or a caller hands bind a tree it already has. bind
 * searches that tree for each required id in alphabetical order and stops at the first absence.
 * Otherwise it passes every found view to the private constructor, which stores them in public
 * final fields. The object holds no state beyond those references, and getRoot returns the tree's
 * top view for display.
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
 * Holds the views of details_fragment_schedule_showing. Every view is required: bind throws if one is absent.
 */
public final class DetailsFragmentScheduleShowingBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot; it is the exact view passed to bind,
     * narrowed to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Declared as TextView, so the layout may use any TextView subclass for this id, and only
     * TextView methods are reachable through the field without a cast.
     */
    @NonNull
    public final android.widget.TextView agentBrokerNameText;

    @NonNull
    public final android.widget.TextView agentName;

    @NonNull
    public final android.widget.TextView agentNameText;

    /**
     * ImageView fields only hold the view; loading an image into it is left to callers.
     */
    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar appBar;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.TextView consentCheck;

    /**
     * The three contact-method buttons are independent fields; the binding keeps no selection
     * among them, so which one counts as chosen is decided by listeners or button state set by
     * callers.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton contactMethodBothButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton contactMethodEmailButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton contactMethodPhoneButton;

    /**
     * The four date-time buttons are bound like the rest, so all four must be in the layout even
     * if some start hidden.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton dateTime1Button;

    @NonNull
    public final com.google.android.material.button.MaterialButton dateTime2Button;

    @NonNull
    public final com.google.android.material.button.MaterialButton dateTimeAddButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton dateTimeChooseButton;

    /**
     * The et fields are read through TextView.getText(); the binding neither validates nor caches
     * their contents, so each read reflects the view at that moment.
     */
    @NonNull
    public final android.widget.TextView etEmail;

    @NonNull
    public final android.widget.TextView etFirstName;

    @NonNull
    public final android.widget.TextView etLastName;

    @NonNull
    public final android.widget.TextView etPhone;

    /**
     * Typed as plain View, so its lookup only checks that the id exists; any view class passes.
     */
    @NonNull
    public final android.view.View historyBar;

    @NonNull
    public final android.widget.TextView historyBarLabel;

    /**
     * getRoot returns rootView, not this field, even though both are LinearLayouts; code needing
     * the outer container must use getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    /**
     * Five separate star fields with no array, so code that fills a rating must address
     * ratingStar1 through ratingStar5 by name, for example changing the first three to show 3
     * stars.
     */
    @NonNull
    public final android.widget.ImageView ratingStar1;

    @NonNull
    public final android.widget.ImageView ratingStar2;

    @NonNull
    public final android.widget.ImageView ratingStar3;

    @NonNull
    public final android.widget.ImageView ratingStar4;

    @NonNull
    public final android.widget.ImageView ratingStar5;

    /**
     * Click handling for this and the submit button is attached by callers; the binding only
     * exposes the buttons.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton scheduleShowingAgentSheetBtn;

    @NonNull
    public final com.google.android.material.button.MaterialButton scheduleShowingSubmitBtn;

    /**
     * Checked-button listeners and the current selection live on this MaterialButtonToggleGroup
     * itself, not on the binding.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup scheduleShowingTypeGroup;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Another descendant LinearLayout, separate in field and id from linearLayout; each is found
     * by its own id.
     */
    @NonNull
    public final android.widget.LinearLayout sendButtonLayout;

    @NonNull
    public final android.widget.TextView workingAgentBrokerNameText;

    /**
     * Bound unconditionally like the other working-agent views, so every one of them must exist in
     * the layout even when the card is not shown.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView workingAgentCard;

    @NonNull
    public final android.widget.TextView workingAgentDisclaimerLabel;

    @NonNull
    public final com.google.android.material.button.MaterialButton workingAgentNoButton;

    @NonNull
    public final android.widget.ImageView workingAgentPhoto;

    /**
     * Plain View like historyBar: presence is the only requirement bind places on it.
     */
    @NonNull
    public final android.view.View workingAgentPlatinumFlag;

    @NonNull
    public final android.widget.LinearLayout workingAgentStarsLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton workingAgentYesButton;

    /**
     * Parameters are positional and many share a type, so swapping two TextView arguments here or
     * in bind's call still compiles but binds fields to the wrong views; keep both lists in the
     * same order.
     */
    private DetailsFragmentScheduleShowingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView agentBrokerNameText, @NonNull android.widget.TextView agentName, @NonNull android.widget.TextView agentNameText, @NonNull android.widget.ImageView agentPhoto, @NonNull com.google.android.material.appbar.MaterialToolbar appBar, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull android.widget.TextView consentCheck, @NonNull com.google.android.material.button.MaterialButton contactMethodBothButton, @NonNull com.google.android.material.button.MaterialButton contactMethodEmailButton, @NonNull com.google.android.material.button.MaterialButton contactMethodPhoneButton, @NonNull com.google.android.material.button.MaterialButton dateTime1Button, @NonNull com.google.android.material.button.MaterialButton dateTime2Button, @NonNull com.google.android.material.button.MaterialButton dateTimeAddButton, @NonNull com.google.android.material.button.MaterialButton dateTimeChooseButton, @NonNull android.widget.TextView etEmail, @NonNull android.widget.TextView etFirstName, @NonNull android.widget.TextView etLastName, @NonNull android.widget.TextView etPhone, @NonNull android.view.View historyBar, @NonNull android.widget.TextView historyBarLabel, @NonNull android.widget.LinearLayout linearLayout, @NonNull android.widget.ImageView ratingStar1, @NonNull android.widget.ImageView ratingStar2, @NonNull android.widget.ImageView ratingStar3, @NonNull android.widget.ImageView ratingStar4, @NonNull android.widget.ImageView ratingStar5, @NonNull com.google.android.material.button.MaterialButton scheduleShowingAgentSheetBtn, @NonNull com.google.android.material.button.MaterialButton scheduleShowingSubmitBtn, @NonNull com.google.android.material.button.MaterialButtonToggleGroup scheduleShowingTypeGroup, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout sendButtonLayout, @NonNull android.widget.TextView workingAgentBrokerNameText, @NonNull com.google.android.material.card.MaterialCardView workingAgentCard, @NonNull android.widget.TextView workingAgentDisclaimerLabel, @NonNull com.google.android.material.button.MaterialButton workingAgentNoButton, @NonNull android.widget.ImageView workingAgentPhoto, @NonNull android.view.View workingAgentPlatinumFlag, @NonNull android.widget.LinearLayout workingAgentStarsLayout, @NonNull com.google.android.material.button.MaterialButton workingAgentYesButton) {
        // Each field takes the matching argument once; the fields are final, so a binding always
        // refers to the views it was built with.
        this.rootView = rootView;
        this.agentBrokerNameText = agentBrokerNameText;
        this.agentName = agentName;
        this.agentNameText = agentNameText;
        this.agentPhoto = agentPhoto;
        this.appBar = appBar;
        this.appBarLayout = appBarLayout;
        this.consentCheck = consentCheck;
        this.contactMethodBothButton = contactMethodBothButton;
        this.contactMethodEmailButton = contactMethodEmailButton;
        this.contactMethodPhoneButton = contactMethodPhoneButton;
        this.dateTime1Button = dateTime1Button;
        this.dateTime2Button = dateTime2Button;
        this.dateTimeAddButton = dateTimeAddButton;
        this.dateTimeChooseButton = dateTimeChooseButton;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPhone = etPhone;
        this.historyBar = historyBar;
        this.historyBarLabel = historyBarLabel;
        this.linearLayout = linearLayout;
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
        this.scheduleShowingAgentSheetBtn = scheduleShowingAgentSheetBtn;
        this.scheduleShowingSubmitBtn = scheduleShowingSubmitBtn;
        this.scheduleShowingTypeGroup = scheduleShowingTypeGroup;
        this.scrollView = scrollView;
        this.sendButtonLayout = sendButtonLayout;
        this.workingAgentBrokerNameText = workingAgentBrokerNameText;
        this.workingAgentCard = workingAgentCard;
        this.workingAgentDisclaimerLabel = workingAgentDisclaimerLabel;
        this.workingAgentNoButton = workingAgentNoButton;
        this.workingAgentPhoto = workingAgentPhoto;
        this.workingAgentPlatinumFlag = workingAgentPlatinumFlag;
        this.workingAgentStarsLayout = workingAgentStarsLayout;
        this.workingAgentYesButton = workingAgentYesButton;
    }

    /**
     * Narrowing the ViewBinding return type to LinearLayout lets callers use LinearLayout methods
     * on the root without casting.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsFragmentScheduleShowingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the layout's root params come from no container and nothing is attached;
        // the caller must place getRoot into a view tree.
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate overloads end in bind, so a layout lacking any required id fails at inflate
     * time, not later on first use of a field.
     */
    @NonNull
    public static DetailsFragmentScheduleShowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false: with true, LayoutInflater would return the parent instead
        // of the layout root, and bind needs the layout root for its cast and lookups. parent
        // still lends its layout params to the root.
        View root = inflater.inflate(R.layout.details_fragment_schedule_showing, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, where a null parent throws
            // NullPointerException, so callers passing true must supply a container.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere. The search follows alphabetical id order, not
     * layout order, so the exception names the alphabetically first absent id.
     */
    @NonNull
    public static DetailsFragmentScheduleShowingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Example: with etPhone and ratingStar3 both absent, the break happens right after the
        // etPhone lookup, id still equals R.id.etPhone, and ratingStar3 is never searched.
        missingId: {
            id = R.id.agentBrokerNameText;
            // findChildViewById is generic, so assigning to a TextView local casts; a view of an
            // unrelated class under this id throws ClassCastException instead of the missing-view
            // exception.
            android.widget.TextView agentBrokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (agentBrokerNameText == null) {
                break missingId;
            }

            id = R.id.agentName;
            // agentName and agentNameText are distinct ids and fields; both are required, and
            // finding one says nothing about the other.
            android.widget.TextView agentName = ViewBindings.findChildViewById(rootView, id);
            if (agentName == null) {
                break missingId;
            }

            id = R.id.agentNameText;
            android.widget.TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
            if (agentNameText == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            android.widget.ImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.appBar;
            // A plain androidx Toolbar under this id fails the cast, since MaterialToolbar is the
            // subclass and a superclass instance cannot be cast down to it.
            com.google.android.material.appbar.MaterialToolbar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.consentCheck;
            android.widget.TextView consentCheck = ViewBindings.findChildViewById(rootView, id);
            if (consentCheck == null) {
                break missingId;
            }

            id = R.id.contactMethodBothButton;
            // Adding a new view means a field, a constructor parameter, a lookup here and an
            // argument in the return call, all four in matching order.
            com.google.android.material.button.MaterialButton contactMethodBothButton = ViewBindings.findChildViewById(rootView, id);
            if (contactMethodBothButton == null) {
                break missingId;
            }

            id = R.id.contactMethodEmailButton;
            com.google.android.material.button.MaterialButton contactMethodEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (contactMethodEmailButton == null) {
                break missingId;
            }

            id = R.id.contactMethodPhoneButton;
            com.google.android.material.button.MaterialButton contactMethodPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (contactMethodPhoneButton == null) {
                break missingId;
            }

            id = R.id.dateTime1Button;
            com.google.android.material.button.MaterialButton dateTime1Button = ViewBindings.findChildViewById(rootView, id);
            if (dateTime1Button == null) {
                break missingId;
            }

            id = R.id.dateTime2Button;
            com.google.android.material.button.MaterialButton dateTime2Button = ViewBindings.findChildViewById(rootView, id);
            if (dateTime2Button == null) {
                break missingId;
            }

            id = R.id.dateTimeAddButton;
            com.google.android.material.button.MaterialButton dateTimeAddButton = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeAddButton == null) {
                break missingId;
            }

            id = R.id.dateTimeChooseButton;
            com.google.android.material.button.MaterialButton dateTimeChooseButton = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeChooseButton == null) {
                break missingId;
            }

            id = R.id.etEmail;
            android.widget.TextView etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            android.widget.TextView etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            android.widget.TextView etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            android.widget.TextView etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.historyBar;
            android.view.View historyBar = ViewBindings.findChildViewById(rootView, id);
            if (historyBar == null) {
                break missingId;
            }

            id = R.id.historyBarLabel;
            android.widget.TextView historyBarLabel = ViewBindings.findChildViewById(rootView, id);
            if (historyBarLabel == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            // Typed LinearLayout, so a different ViewGroup under this id fails the cast even
            // though the id exists.
            android.widget.LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ratingStar1;
            // Stars are looked up one to five, so a missing ratingStar2 stops bind before stars
            // three to five are searched.
            android.widget.ImageView ratingStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar1 == null) {
                break missingId;
            }

            id = R.id.ratingStar2;
            android.widget.ImageView ratingStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar2 == null) {
                break missingId;
            }

            id = R.id.ratingStar3;
            android.widget.ImageView ratingStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar3 == null) {
                break missingId;
            }

            id = R.id.ratingStar4;
            android.widget.ImageView ratingStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar4 == null) {
                break missingId;
            }

            id = R.id.ratingStar5;
            android.widget.ImageView ratingStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ratingStar5 == null) {
                break missingId;
            }

            id = R.id.scheduleShowingAgentSheetBtn;
            com.google.android.material.button.MaterialButton scheduleShowingAgentSheetBtn = ViewBindings.findChildViewById(rootView, id);
            if (scheduleShowingAgentSheetBtn == null) {
                break missingId;
            }

            id = R.id.scheduleShowingSubmitBtn;
            com.google.android.material.button.MaterialButton scheduleShowingSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (scheduleShowingSubmitBtn == null) {
                break missingId;
            }

            id = R.id.scheduleShowingTypeGroup;
            com.google.android.material.button.MaterialButtonToggleGroup scheduleShowingTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (scheduleShowingTypeGroup == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // NestedScrollView from androidx.core; a framework ScrollView with this id would fail
            // the cast.
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sendButtonLayout;
            android.widget.LinearLayout sendButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendButtonLayout == null) {
                break missingId;
            }

            id = R.id.workingAgentBrokerNameText;
            android.widget.TextView workingAgentBrokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentBrokerNameText == null) {
                break missingId;
            }

            id = R.id.workingAgentCard;
            // MaterialCardView cast here; a plain CardView under this id would not pass.
            com.google.android.material.card.MaterialCardView workingAgentCard = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentCard == null) {
                break missingId;
            }

            id = R.id.workingAgentDisclaimerLabel;
            android.widget.TextView workingAgentDisclaimerLabel = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentDisclaimerLabel == null) {
                break missingId;
            }

            id = R.id.workingAgentNoButton;
            com.google.android.material.button.MaterialButton workingAgentNoButton = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentNoButton == null) {
                break missingId;
            }

            id = R.id.workingAgentPhoto;
            android.widget.ImageView workingAgentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentPhoto == null) {
                break missingId;
            }

            id = R.id.workingAgentPlatinumFlag;
            android.view.View workingAgentPlatinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentPlatinumFlag == null) {
                break missingId;
            }

            id = R.id.workingAgentStarsLayout;
            android.widget.LinearLayout workingAgentStarsLayout = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentStarsLayout == null) {
                break missingId;
            }

            id = R.id.workingAgentYesButton;
            // Last lookup: workingAgentYesButton sorts after all other ids, so its absence is
            // reported only when every earlier view exists.
            com.google.android.material.button.MaterialButton workingAgentYesButton = ViewBindings.findChildViewById(rootView, id);
            if (workingAgentYesButton == null) {
                break missingId;
            }

            // Reached only after all 39 lookups return non-null. The root is cast only here, so a
            // non-LinearLayout root with a missing child still reports the missing id rather than
            // a ClassCastException.
            return new DetailsFragmentScheduleShowingBinding((android.widget.LinearLayout) rootView, agentBrokerNameText, agentName, agentNameText, agentPhoto, appBar, appBarLayout, consentCheck, contactMethodBothButton, contactMethodEmailButton, contactMethodPhoneButton, dateTime1Button, dateTime2Button, dateTimeAddButton, dateTimeChooseButton, etEmail, etFirstName, etLastName, etPhone, historyBar, historyBarLabel, linearLayout, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5, scheduleShowingAgentSheetBtn, scheduleShowingSubmitBtn, scheduleShowingTypeGroup, scrollView, sendButtonLayout, workingAgentBrokerNameText, workingAgentCard, workingAgentDisclaimerLabel, workingAgentNoButton, workingAgentPhoto, workingAgentPlatinumFlag, workingAgentStarsLayout, workingAgentYesButton);
        }
        // getResourceName returns the package:type/entry form, so the message reads Missing
        // required view with ID: followed by the app package, :id/ and the entry, such as etPhone.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers that catch by type must
        // catch that class, not a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
