/*
 * Binds the group_card layout, rooted at a ConstraintLayout, to typed fields. bind walks twelve
 * card IDs in a nested chain and throws on the first absent one. Once that succeeds, the
 * constructor stores them and resolves six more views itself with Objects.requireNonNull, each
 * failing with its own fixed message. Field names do not always match IDs: avatar comes from
 * image, and the numbered text fields come from cardFirstText through cardSixthText. group and
 * pendingGroup are two separate Group helpers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class GroupCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RoundedImageView avatar;
    public final Group group;
    public final ImageView icon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView fifthText;
    public final LinearLayout firstRow;
    public final TextView thirdText;
    public final LinearLayout secondRow;
    public final TextView sixthText;
    public final TextView fourthText;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton endedShareVideoButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton endedWatchButton;

    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group pendingGroup;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout endedLayout;

    @androidx.annotation.NonNull
    public final android.view.View endedWatchButtonDivider;
    /**
     * divider comes from cardDivider and, unlike the fields just above, is passed in from bind.
     */
    public final View divider;

    /**
     * Several parameters share the TextView type, and their order differs from bind's lookup
     * order. An argument moved in the call would bind the wrong view without a compile error.
     */
    private GroupCardBinding(ConstraintLayout rootView, RoundedImageView avatar, Group group, ImageView icon, TextView firstText, TextView secondText, TextView fifthText, LinearLayout firstRow, TextView thirdText, LinearLayout secondRow, TextView sixthText, TextView fourthText, View divider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.group = group;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthText = fifthText;
        this.firstRow = firstRow;
        this.thirdText = thirdText;
        this.secondRow = secondRow;
        this.sixthText = sixthText;
        this.fourthText = fourthText;
        this.divider = divider;
        // These six lookups search the same root that bind searched. If any ID is missing,
        // requireNonNull throws its fixed message and the partly filled instance is never
        // returned.
        this.endedShareVideoButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.endedShareVideoButton),
                "Missing required view with ID: endedShareVideoButton");
        this.endedWatchButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.endedWatchButton),
                "Missing required view with ID: endedWatchButton");
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
                "Missing required view with ID: photo");
        this.pendingGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pendingGroup),
                "Missing required view with ID: pendingGroup");
        this.endedLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.endedLayout),
                "Missing required view with ID: endedLayout");
        this.endedWatchButtonDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.endedWatchButtonDivider),
                "Missing required view with ID: endedWatchButtonDivider");
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GroupCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params only. The root is added by hand, and only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static GroupCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupCardBinding bind(View rootView) {
        // id is reset before each lookup, so at the throw it holds the one that failed. For
        // example, if cardGroup is missing after the six views before it are found, the message
        // gives cardGroup's full resource name.
        int id = R.id.cardFirstText;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.cardFirstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow != null) {
                id = R.id.cardSecondText;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    id = R.id.cardThirdText;
                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                    if (thirdText != null) {
                        id = R.id.cardDivider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.cardFourthText;
                            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                            if (fourthText != null) {
                                // group is the cardGroup helper, distinct from the pendingGroup
                                // resolved in the constructor.
                                id = R.id.cardGroup;
                                Group group = ViewBindings.findChildViewById(rootView, id);
                                if (group != null) {
                                    id = R.id.cardFifthText;
                                    TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthText != null) {
                                        id = R.id.cardSecondRow;
                                        LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
                                        if (secondRow != null) {
                                            // avatar is read from the image ID and assigned as a
                                            // RoundedImageView, so a different view type under
                                            // that ID throws ClassCastException.
                                            id = R.id.image;
                                            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
                                            if (avatar != null) {
                                                id = R.id.cardIcon;
                                                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                                if (icon != null) {
                                                    id = R.id.cardSixthText;
                                                    TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                                    if (sixthText != null) {
                                                        // The cast needs a ConstraintLayout root. The
                                                        // constructor can still throw for its own six views.
                                                        return new GroupCardBinding((ConstraintLayout) rootView, avatar, group, icon, firstText, secondText, fifthText, firstRow, thirdText, secondRow, sixthText, fourthText, divider);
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
        // Reached only when a lookup in the chain returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
