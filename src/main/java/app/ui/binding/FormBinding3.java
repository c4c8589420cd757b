/*
 * Binds the form_3 layout to typed fields for an icon, title texts, an edit field, three nested
 * sections, dividers, a spacer and several footer texts. bind checks the views in a fixed order
 * and hands each section's child view to SectionBinding.bind. The private constructor then stores
 * them and searches the root again for three further views. Creation goes through inflate or bind,
 * and both end in the constructor, so every public field is set once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FormBinding3 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final EditText editText;

    public final SectionBinding firstSection;

    public final SectionBinding secondSection;

    public final SectionBinding thirdSection;

    public final View dividerBottom;

    public final View dividerTop;

    public final TextView actionText;

    public final TextView footerText;

    public final TextView noteText;

    public final Space spacer;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * notificationLabel, notificationButton and emailPhoneText are not passed in by bind but
     * looked up in the constructor. Each is required, and a missing one throws
     * NullPointerException there rather than in bind.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView notificationLabel;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton notificationButton;

    @androidx.annotation.NonNull
    public final android.widget.EditText emailPhoneText;

    /**
     * Stores the views found by bind, then searches rootView's children for the three extra views.
     * Objects.requireNonNull throws with a message holding the short name, such as
     * "notificationButton", rather than the full resource name that bind reports.
     */
    private FormBinding3(ConstraintLayout rootView, ImageView imageView, TextView titleText,
            TextView subtitleText, SectionBinding firstSection, EditText editText,
            SectionBinding secondSection, View dividerTop, View dividerBottom,
            SectionBinding thirdSection, TextView noteText, Space spacer, TextView valueText,
            TextView actionText, TextView footerText) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstSection = firstSection;
        this.editText = editText;
        this.secondSection = secondSection;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.thirdSection = thirdSection;
        this.noteText = noteText;
        this.spacer = spacer;
        this.valueText = valueText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.notificationLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notificationLabel),
                "Missing required view with ID: notificationLabel");
        this.notificationButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notificationButton),
                "Missing required view with ID: notificationButton");
        this.emailPhoneText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.emailPhoneText),
                "Missing required view with ID: emailPhoneText");
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns only after all fourteen lookups succeed. The first null breaks out of the labeled
     * block with viewId still set to that lookup's ID, and the trailing throw turns it into a
     * resource name.
     */
    public static FormBinding3 bind(View view) {
        int viewId = R.id.iconView;
        missingId: {
        ImageView imageView = ViewBindings.findChildViewById(view, viewId);
        if (imageView == null) {
            break missingId;
        }
        // The titleText field is filled from the view with ID subtitleText, and the next lookup
        // fills subtitleText from descriptionText, so field names and layout IDs differ here.
        viewId = R.id.subtitleText;
        TextView titleText = ViewBindings.findChildViewById(view, viewId);
        if (titleText == null) {
            break missingId;
        }
        viewId = R.id.descriptionText;
        TextView subtitleText = ViewBindings.findChildViewById(view, viewId);
        if (subtitleText == null) {
            break missingId;
        }
        viewId = R.id.firstSection;
        View firstSectionChild = ViewBindings.findChildViewById(view, viewId);
        if (firstSectionChild == null) {
            break missingId;
        }
        // Only reached once the child exists, so SectionBinding.bind never gets null from this
        // path; the same holds for the second and third sections.
        SectionBinding firstSection = SectionBinding.bind(firstSectionChild);
        viewId = R.id.editText;
        EditText editText = ViewBindings.findChildViewById(view, viewId);
        if (editText == null) {
            break missingId;
        }
        viewId = R.id.secondSection;
        View secondSectionChild = ViewBindings.findChildViewById(view, viewId);
        if (secondSectionChild == null) {
            break missingId;
        }
        SectionBinding secondSection = SectionBinding.bind(secondSectionChild);
        viewId = R.id.dividerTop;
        View dividerTop = ViewBindings.findChildViewById(view, viewId);
        if (dividerTop == null) {
            break missingId;
        }
        viewId = R.id.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(view, viewId);
        if (dividerBottom == null) {
            break missingId;
        }
        viewId = R.id.thirdSection;
        View thirdSectionChild = ViewBindings.findChildViewById(view, viewId);
        if (thirdSectionChild == null) {
            break missingId;
        }
        SectionBinding thirdSection = SectionBinding.bind(thirdSectionChild);
        viewId = R.id.noteText;
        TextView noteText = ViewBindings.findChildViewById(view, viewId);
        if (noteText == null) {
            break missingId;
        }
        viewId = R.id.spacer;
        Space spacer = ViewBindings.findChildViewById(view, viewId);
        if (spacer == null) {
            break missingId;
        }
        viewId = R.id.valueText;
        TextView valueText = ViewBindings.findChildViewById(view, viewId);
        if (valueText == null) {
            break missingId;
        }
        viewId = R.id.actionText;
        TextView actionText = ViewBindings.findChildViewById(view, viewId);
        if (actionText == null) {
            break missingId;
        }
        viewId = R.id.footerText;
        TextView footerText = ViewBindings.findChildViewById(view, viewId);
        if (footerText == null) {
            break missingId;
        }
        // Reaching this point means all fourteen lookups passed, but the constructor may still
        // throw if one of its three extra views is absent.
        return new FormBinding3((ConstraintLayout) view, imageView, titleText, subtitleText,
                firstSection, editText, secondSection, dividerTop, dividerBottom, thirdSection,
                noteText, spacer, valueText, actionText, footerText);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static FormBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater with attach set to false so that layout parameters can
        // come from it. The view is added by hand only when requested, so parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.form_3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
