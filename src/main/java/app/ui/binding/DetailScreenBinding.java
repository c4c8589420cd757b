/*
 * Binds the detail_screen layout, whose LinearLayout root holds an app bar, a toolbar, a scroll
 * container, several nested layouts and text views, and five included sections that each get their
 * own TwoTextBinding4. bind resolves sixteen children in a fixed order. For each included section
 * it first finds the container view by its ID, then hands that view to TwoTextBinding4.bind, so an
 * exception from that call also aborts this bind. No instance exists until every lookup succeeds,
 * and all fields are final references into the one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Holds a nested binding rather than a view; its root is the view found under header_section.
     * The same pattern applies to the four other TwoTextBinding4 fields.
     */
    @NonNull
    public final TwoTextBinding4 headerSection;

    @NonNull
    public final TwoTextBinding4 detailSection;

    @NonNull
    public final TwoTextBinding4 summarySection;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Typed as plain View, so the divider ID may name any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TwoTextBinding4 sectionOne;

    @NonNull
    public final TwoTextBinding4 sectionTwo;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * All references arrive already resolved by bind. The constructor only stores them and is
     * private, so instances come solely from bind.
     */
    private DetailScreenBinding(@NonNull LinearLayout root, @NonNull RelativeLayout contentContainer, @NonNull LinearLayout bodyLayout, @NonNull AppBarLayout appBar, @NonNull TwoTextBinding4 headerSection, @NonNull TwoTextBinding4 detailSection, @NonNull TwoTextBinding4 summarySection, @NonNull LinearLayout infoLayout, @NonNull TextView titleText, @NonNull LinearLayout actionLayout, @NonNull View divider, @NonNull TextView subtitleText, @NonNull TwoTextBinding4 sectionOne, @NonNull TwoTextBinding4 sectionTwo, @NonNull ScrollView scrollContainer, @NonNull TextView bodyText, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.bodyLayout = bodyLayout;
        this.appBar = appBar;
        this.headerSection = headerSection;
        this.detailSection = detailSection;
        this.summarySection = summarySection;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.scrollContainer = scrollContainer;
        this.bodyText = bodyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup parent,
                                                      boolean attachToParent) {
        // Unattached inflation returns the LinearLayout root itself. With attachToRoot true the
        // inflater would return parent, and the cast in bind would target the wrong view.
        View view = inflater.inflate(R.layout.detail_screen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so each failure message reports the resource name
        // of the specific view that was not found.
        int id;
        id = R.id.content_container;
        RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.body_layout;
        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bodyLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.header_section;
        // Included sections are fetched as plain Views first, so the missing-ID check can report
        // header_section by name. Only then is the view passed to TwoTextBinding4.bind to resolve
        // its contents.
        View headerSectionView = ViewBindings.findChildViewById(view, id);
        if (headerSectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Any exception thrown inside TwoTextBinding4.bind propagates out of this method. A
        // section with the right ID but unbindable contents therefore fails the whole bind.
        TwoTextBinding4 headerSection = TwoTextBinding4.bind(headerSectionView);
        id = R.id.detail_section;
        View detailSectionView = ViewBindings.findChildViewById(view, id);
        if (detailSectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TwoTextBinding4 detailSection = TwoTextBinding4.bind(detailSectionView);
        id = R.id.summary_section;
        View summarySectionView = ViewBindings.findChildViewById(view, id);
        if (summarySectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TwoTextBinding4 summarySection = TwoTextBinding4.bind(summarySectionView);
        id = R.id.info_layout;
        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The title here is looked up by title_text, while ActionPanelBinding uses title for its
        // title text, so each layout must keep the ID its binding expects.
        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.action_layout;
        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.section_one;
        View sectionOneView = ViewBindings.findChildViewById(view, id);
        if (sectionOneView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TwoTextBinding4 sectionOne = TwoTextBinding4.bind(sectionOneView);
        id = R.id.section_two;
        View sectionTwoView = ViewBindings.findChildViewById(view, id);
        if (sectionTwoView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TwoTextBinding4 sectionTwo = TwoTextBinding4.bind(sectionTwoView);
        id = R.id.scroll_container;
        ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.body_text;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (bodyText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The toolbar is the last lookup, so a layout missing several views reports whichever
        // comes first in this sequence.
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Argument order must match the constructor's parameter list exactly. Several parameters
        // share the types TwoTextBinding4, TextView and LinearLayout, so a swap would still
        // compile and bind the wrong views.
        return new DetailScreenBinding((LinearLayout) view, contentContainer, bodyLayout, appBar, headerSection, detailSection, summarySection, infoLayout, titleText, actionLayout, divider, subtitleText, sectionOne, sectionTwo, scrollContainer, bodyText, toolbar);
    }
}
