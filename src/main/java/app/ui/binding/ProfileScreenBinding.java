package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.AppResources;

/**
 * Binding for the profile screen: nineteen required children under a ConstraintLayout root. Every
 * field is non-null once bind returns, so callers need no null checks.
 */
public final class ProfileScreenBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView headerText;
    public final ShapeableImageView avatarImage;
    public final AppBarLayout appBar;
    public final ViewPager2 viewPager;
    public final TextView tabTitle;
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final View overlayView;
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final ProgressBar progressBar;
    public final LinearLayout bottomLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final LinearLayout footerLayout;
    public final MaterialToolbar toolbar;

    private ProfileScreenBinding(ConstraintLayout root,
                                 TextView headerText,
                                 ShapeableImageView avatarImage,
                                 AppBarLayout appBar,
                                 ViewPager2 viewPager,
                                 TextView tabTitle,
                                 MaterialButton actionButton,
                                 LinearLayout contentLayout,
                                 View overlayView,
                                 ImageView logoImage,
                                 ImageView iconImage,
                                 ProgressBar progressBar,
                                 LinearLayout bottomLayout,
                                 ImageView iconOne,
                                 ImageView iconTwo,
                                 ImageView iconThree,
                                 ImageView iconFour,
                                 ImageView iconFive,
                                 LinearLayout footerLayout,
                                 MaterialToolbar toolbar) {
        this.root = root;
        this.headerText = headerText;
        this.avatarImage = avatarImage;
        this.appBar = appBar;
        this.viewPager = viewPager;
        this.tabTitle = tabTitle;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }

    /**
     * Looks up all nineteen views in field order and throws a NullPointerException naming the
     * first missing ID; nothing is returned partly bound. A new view needs a field, a constructor
     * parameter and an argument in the final call, all in the same position.
     */
    public static ProfileScreenBinding bind(View rootView) {
        TextView headerText = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.headerText);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.headerText));
        }

        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.avatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.avatarImage));
        }

        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.appBar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.appBar));
        }

        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.viewPager));
        }

        TextView tabTitle = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.tabTitle);
        if (tabTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.tabTitle));
        }

        // The action button here is found under profileActionButton, not under the actionButton ID
        // used by the action item layout.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.profileActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.profileActionButton));
        }

        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.contentLayout));
        }

        // overlayView is looked up under the divider ID, so the layout must keep that ID on this
        // view.
        View overlayView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.divider);
        if (overlayView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.divider));
        }

        ImageView logoImage = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.logoImage);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.logoImage));
        }

        ImageView iconImage = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.iconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.iconImage));
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.progressBar));
        }

        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.bottomLayout);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.bottomLayout));
        }

        // The five icons share one type, so a mix-up among iconOne to iconFive in the constructor
        // call compiles and only shows on screen.
        ImageView iconOne = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.iconOne);
        if (iconOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.iconOne));
        }

        ImageView iconTwo = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.iconTwo);
        if (iconTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.iconTwo));
        }

        ImageView iconThree = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.iconThree);
        if (iconThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.iconThree));
        }

        ImageView iconFour = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.iconFour);
        if (iconFour == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.iconFour));
        }

        ImageView iconFive = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.iconFive);
        if (iconFive == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.iconFive));
        }

        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.footerLayout);
        if (footerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.footerLayout));
        }

        // This uses the same toolbar ID as ToolbarBinding. Each lookup only searches its own
        // rootView, so the two never find each other's view.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.toolbar));
        }

        // Argument order must match the constructor parameters exactly. Several neighbours share a
        // type (ImageView, LinearLayout, TextView) and would swap without any error.
        return new ProfileScreenBinding(
                (ConstraintLayout) rootView,
                headerText,
                avatarImage,
                appBar,
                viewPager,
                tabTitle,
                actionButton,
                contentLayout,
                overlayView,
                logoImage,
                iconImage,
                progressBar,
                bottomLayout,
                iconOne,
                iconTwo,
                iconThree,
                iconFour,
                iconFive,
                footerLayout,
                toolbar
        );
    }

    /**
     * With a null parent, LayoutInflater drops the root's layout_ attributes.
     */
    public static ProfileScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and added to parent only when asked, so the binding always
     * wraps the screen root. parent must be non-null if attachToParent is true.
     */
    public static ProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(AppResources.ResourceIds2.profileScreen, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
