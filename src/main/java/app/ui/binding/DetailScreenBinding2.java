/*
 * Gives typed access to the detail_screen_binding2 layout: section containers, text fields, a
 * photo, a toolbar, a progress bar, scroll views, invitation buttons, an error view and seven
 * included sub-layouts. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind resolves twenty-three ids one after another beneath that root, converting each
 * include's root into its own binding as soon as it is found, and throws at the first id it cannot
 * resolve. Only a fully resolved set of views reaches the private constructor, so every field of a
 * returned instance is non-null and fixed.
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
 * Holds the views of detail_screen_binding2. Every view is required: bind throws if one is absent.
 */
public final class DetailScreenBinding2 implements ViewBinding {
    /**
     * Returned by getRoot; obtained by casting the view passed to bind, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as LinearLayout, so a view carrying this id but of another class makes bind throw
     * ClassCastException rather than report it missing.
     */
    @NonNull
    public final android.widget.LinearLayout addressesSection;

    @NonNull
    public final com.google.android.material.button.MaterialButton cancelInvitationButton;

    /**
     * Nested binding for the card include; its title and value TextViews are checked while this
     * binding is built.
     */
    @NonNull
    public final DetailScreenBinding2CardBindingBinding cardBinding;

    @NonNull
    public final android.widget.ImageView contactPhoto;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.LinearLayout emailsSection;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * The seven fields whose types end in Binding hold nested bindings built from include roots,
     * each created by that class's own bind.
     */
    @NonNull
    public final DetailScreenBinding2FirstRowBindingBinding firstRowBinding;

    @NonNull
    public final DetailScreenBinding2HeaderBindingBinding headerBinding;

    /**
     * Held as a plain View, unlike the LinearLayout-typed section fields, so any view class with
     * this id is accepted.
     */
    @NonNull
    public final android.view.View linksSection;

    @NonNull
    public final android.widget.LinearLayout overlayLayout;

    @NonNull
    public final DetailScreenBinding2PanelBindingBinding panelBinding;

    @NonNull
    public final android.widget.LinearLayout phonesSection;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton resendInviteButton;

    /**
     * Looked up from the root independently of scrollViewLayout; findChildViewById searches the
     * whole subtree, so either may sit inside the other.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final DetailScreenBinding2SecondRowBindingBinding secondRowBinding;

    @NonNull
    public final DetailScreenBinding2SectionBindingBinding sectionBinding;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final DetailScreenBinding2ThirdRowBindingBinding thirdRowBinding;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Private; bind is the only caller and passes arguments in the same alphabetical order as the
     * fields, so adding a view means changing the field list, this signature, the assignments and
     * the call in bind together.
     */
    private DetailScreenBinding2(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout addressesSection, @NonNull com.google.android.material.button.MaterialButton cancelInvitationButton, @NonNull DetailScreenBinding2CardBindingBinding cardBinding, @NonNull android.widget.ImageView contactPhoto, @NonNull android.widget.TextView dateText, @NonNull android.widget.LinearLayout emailsSection, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull DetailScreenBinding2FirstRowBindingBinding firstRowBinding, @NonNull DetailScreenBinding2HeaderBindingBinding headerBinding, @NonNull android.view.View linksSection, @NonNull android.widget.LinearLayout overlayLayout, @NonNull DetailScreenBinding2PanelBindingBinding panelBinding, @NonNull android.widget.LinearLayout phonesSection, @NonNull android.widget.ProgressBar progressBar, @NonNull com.google.android.material.button.MaterialButton resendInviteButton, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull DetailScreenBinding2SecondRowBindingBinding secondRowBinding, @NonNull DetailScreenBinding2SectionBindingBinding sectionBinding, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView subtitleText, @NonNull DetailScreenBinding2ThirdRowBindingBinding thirdRowBinding, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addressesSection = addressesSection;
        this.cancelInvitationButton = cancelInvitationButton;
        this.cardBinding = cardBinding;
        this.contactPhoto = contactPhoto;
        this.dateText = dateText;
        this.emailsSection = emailsSection;
        this.errorView = errorView;
        this.firstRowBinding = firstRowBinding;
        this.headerBinding = headerBinding;
        this.linksSection = linksSection;
        this.overlayLayout = overlayLayout;
        this.panelBinding = panelBinding;
        this.phonesSection = phonesSection;
        this.progressBar = progressBar;
        this.resendInviteButton = resendInviteButton;
        this.scrollView = scrollView;
        this.scrollViewLayout = scrollViewLayout;
        this.secondRowBinding = secondRowBinding;
        this.sectionBinding = sectionBinding;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.thirdRowBinding = thirdRowBinding;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent, which bind needs; when attachToParent is true the root is added here, so parent
        // must be non-null.
        View root = inflater.inflate(R.layout.detail_screen_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Ids are tried alphabetically and the first absent one ends the search; with contactPhoto
        // and toolbar both missing, the message names contactPhoto and toolbar is never searched.
        missingId: {
            id = R.id.addressesSection;
            // A found view whose class does not match the local's declared type raises
            // ClassCastException at this assignment instead of taking the break.
            android.widget.LinearLayout addressesSection = ViewBindings.findChildViewById(rootView, id);
            if (addressesSection == null) {
                break missingId;
            }

            id = R.id.cancelInvitationButton;
            com.google.android.material.button.MaterialButton cancelInvitationButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelInvitationButton == null) {
                break missingId;
            }

            id = R.id.cardBinding;
            // Include roots are fetched as plain View; for the card, the nested bind's own cast to
            // LinearLayout checks the real type.
            View cardBindingView = ViewBindings.findChildViewById(rootView, id);
            if (cardBindingView == null) {
                break missingId;
            }
            // The nested bind runs at once, so if the card lacks its title the
            // NullPointerException names title and escapes before contactPhoto and the later ids
            // are tried.
            DetailScreenBinding2CardBindingBinding cardBinding = DetailScreenBinding2CardBindingBinding.bind(cardBindingView);

            id = R.id.contactPhoto;
            android.widget.ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoto == null) {
                break missingId;
            }

            id = R.id.dateText;
            android.widget.TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.emailsSection;
            android.widget.LinearLayout emailsSection = ViewBindings.findChildViewById(rootView, id);
            if (emailsSection == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.firstRowBinding;
            View firstRowBindingView = ViewBindings.findChildViewById(rootView, id);
            if (firstRowBindingView == null) {
                break missingId;
            }
            // Same pattern for the first-row include: the view carrying the include id is that
            // layout's root and is converted by the nested class.
            DetailScreenBinding2FirstRowBindingBinding firstRowBinding = DetailScreenBinding2FirstRowBindingBinding.bind(firstRowBindingView);

            id = R.id.headerBinding;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            DetailScreenBinding2HeaderBindingBinding headerBinding = DetailScreenBinding2HeaderBindingBinding.bind(headerBindingView);

            id = R.id.linksSection;
            android.view.View linksSection = ViewBindings.findChildViewById(rootView, id);
            if (linksSection == null) {
                break missingId;
            }

            id = R.id.overlayLayout;
            android.widget.LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.panelBinding;
            View panelBindingView = ViewBindings.findChildViewById(rootView, id);
            if (panelBindingView == null) {
                break missingId;
            }
            // Like the other includes, this conversion happens between lookups, so a failure
            // inside the panel include preempts the checks of phonesSection through toolbar.
            DetailScreenBinding2PanelBindingBinding panelBinding = DetailScreenBinding2PanelBindingBinding.bind(panelBindingView);

            id = R.id.phonesSection;
            android.widget.LinearLayout phonesSection = ViewBindings.findChildViewById(rootView, id);
            if (phonesSection == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resendInviteButton;
            com.google.android.material.button.MaterialButton resendInviteButton = ViewBindings.findChildViewById(rootView, id);
            if (resendInviteButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.secondRowBinding;
            View secondRowBindingView = ViewBindings.findChildViewById(rootView, id);
            if (secondRowBindingView == null) {
                break missingId;
            }
            DetailScreenBinding2SecondRowBindingBinding secondRowBinding = DetailScreenBinding2SecondRowBindingBinding.bind(secondRowBindingView);

            id = R.id.sectionBinding;
            View sectionBindingView = ViewBindings.findChildViewById(rootView, id);
            if (sectionBindingView == null) {
                break missingId;
            }
            DetailScreenBinding2SectionBindingBinding sectionBinding = DetailScreenBinding2SectionBindingBinding.bind(sectionBindingView);

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.thirdRowBinding;
            View thirdRowBindingView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRowBindingView == null) {
                break missingId;
            }
            DetailScreenBinding2ThirdRowBindingBinding thirdRowBinding = DetailScreenBinding2ThirdRowBindingBinding.bind(thirdRowBindingView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups and seven nested binds succeed; the root
            // cast is the last check, so a root of another type yields ClassCastException after
            // every child was found.
            return new DetailScreenBinding2((android.widget.LinearLayout) rootView, addressesSection, cancelInvitationButton, cardBinding, contactPhoto, dateText, emailsSection, errorView, firstRowBinding, headerBinding, linksSection, overlayLayout, panelBinding, phonesSection, progressBar, resendInviteButton, scrollView, scrollViewLayout, secondRowBinding, sectionBinding, statusText, subtitleText, thirdRowBinding, toolbar);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
