/*
 * Binds the profile_card layout, whose root is a ConstraintLayout, to typed references for a
 * header row, an item list, cover and avatar images, buttons, a Group, a Space and text views.
 * inflate and inflateWithParent inflate the layout and pass the root to bind. bind looks each id
 * up in order, returns a full binding only when all are found, and otherwise throws with the name
 * of the first missing id. Many fields are found under ids named differently from the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ProfileCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LinearLayout headerLayout;

    public final RecyclerView itemList;

    public final ShapeableImageView avatarImage;

    /**
     * Space is a view that draws nothing and only takes up room in the layout. It is still a
     * required child, so bind fails if the layout drops it.
     */
    public final Space spacer;

    public final ShapeableImageView coverImage;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ImageView badgeImage;

    public final View dividerView;

    /**
     * A ConstraintLayout Group references other views by id. Changing the Group's visibility
     * applies that visibility to each referenced view, and the Group itself shows nothing.
     */
    public final Group groupContainer;

    public final ImageView statusImage;

    public final View borderView;

    public final TextView nameText;

    public final TextView bioText;

    public final MaterialButton followButton;

    /**
     * Private and positional. primaryButton and secondaryButton are both MaterialButton, and
     * avatarImage and coverImage are both ShapeableImageView, so an argument swap in bind compiles
     * but crosses the references.
     */
    private ProfileCardBinding2(ConstraintLayout rootLayout, LinearLayout headerLayout,
            RecyclerView itemList, ShapeableImageView avatarImage, Space spacer,
            ShapeableImageView coverImage, MaterialButton primaryButton,
            MaterialButton secondaryButton, ImageView badgeImage, View dividerView,
            Group groupContainer, ImageView statusImage, View borderView, TextView nameText,
            TextView bioText, MaterialButton followButton) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.avatarImage = avatarImage;
        this.spacer = spacer;
        this.coverImage = coverImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.badgeImage = badgeImage;
        this.dividerView = dividerView;
        this.groupContainer = groupContainer;
        this.statusImage = statusImage;
        this.borderView = borderView;
        this.nameText = nameText;
        this.bioText = bioText;
        this.followButton = followButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ProfileCardBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * inflate is called with attachToRoot false, so the card root is returned and bound. Attaching
     * then happens through addView, which needs a non-null parent.
     */
    public static ProfileCardBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every id below. The cast at each lookup fixes
     * the widget type the layout must use for that id.
     */
    public static ProfileCardBinding2 bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // The card-prefixed ids here and below (cardAvatarImage, cardBadgeImage,
            // cardBorderView, cardNameText) are the ones the layout must declare, not avatarImage
            // or nameText.
            id = R.id.cardAvatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            // primaryButton is found under R.id.actionButton and secondaryButton under
            // R.id.cancelButton. These ids are shared with other layouts, but each lookup is
            // limited to this root.
            id = R.id.actionButton;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.cardBadgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.groupContainer;
            Group groupContainer = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupContainer == null) {
                break missingId;
            }

            id = R.id.statusImage;
            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.cardBorderView;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.cardNameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // bioText is found under R.id.detailText, so renaming that id in the layout means
            // changing this lookup.
            id = R.id.detailText;
            TextView bioText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            // followButton is found under R.id.summaryText and cast to MaterialButton. The view
            // with that id must be a MaterialButton or a subclass, or bind throws
            // ClassCastException instead of returning.
            MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root cast to ConstraintLayout
            // comes last, so a root of another type fails here.
            return new ProfileCardBinding2((ConstraintLayout) rootView, headerLayout, itemList,
                    avatarImage, spacer, coverImage, primaryButton, secondaryButton, badgeImage,
                    dividerView, groupContainer, statusImage, borderView, nameText, bioText,
                    followButton);
        }
        // For example, if cardNameText is absent but every earlier id is found, id is
        // R.id.cardNameText, and the message ends in id/cardNameText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
