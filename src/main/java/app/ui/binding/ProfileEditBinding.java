/*
 * Binds the profile_edit layout, a ConstraintLayout root, to a barrier, header texts and images, a
 * divider, three input fields with labels, a save button and a footer text. bind looks up fourteen
 * IDs in one fixed chain. The first one that is missing stops the chain and is named in the thrown
 * NullPointerException, so a returned binding always has every field set. Several fields are found
 * under IDs whose names differ from the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class ProfileEditBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * A ConstraintLayout Barrier is itself a View, so it is found and checked like the other
     * children.
     */
    public final Barrier barrier;

    public final TextView titleView;

    /**
     * Typed as RoundedImageView, so the view under avatarImage must be of that class or the
     * assignment in bind throws ClassCastException.
     */
    public final RoundedImageView avatarImage;

    public final TextView subtitleView;

    /**
     * Found through the image ID.
     */
    public final ImageView iconImage;

    public final View divider;

    public final TextView hintView;

    public final EditText nameInput;

    /**
     * Found through the labelText ID.
     */
    public final TextView nameLabel;

    public final EditText emailInput;

    public final TextView emailLabel;

    public final EditText passwordInput;

    public final MaterialButton saveButton;

    /**
     * Found through the captionText ID.
     */
    public final TextView footerView;

    private ProfileEditBinding(
            final ConstraintLayout rootLayout,
            final Barrier barrier,
            final TextView titleView,
            final RoundedImageView avatarImage,
            final TextView subtitleView,
            final ImageView iconImage,
            final View divider,
            final TextView hintView,
            final EditText nameInput,
            final TextView nameLabel,
            final EditText emailInput,
            final TextView emailLabel,
            final EditText passwordInput,
            final MaterialButton saveButton,
            final TextView footerView
    ) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
        this.subtitleView = subtitleView;
        this.iconImage = iconImage;
        this.divider = divider;
        this.hintView = hintView;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.passwordInput = passwordInput;
        this.saveButton = saveButton;
        this.footerView = footerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static ProfileEditBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileEditBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ProfileEditBinding.bind(root);
    }

    public static ProfileEditBinding bind(final View rootView) {
        // The chain runs barrier, titleText, avatarImage, subtitleText, image, divider, hintText,
        // nameInput, labelText, emailInput, emailLabel, passwordInput, saveButton and captionText,
        // in that order.
        int id = R.id.barrier;
        final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.titleText;
            final TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = R.id.avatarImage;
                final RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.subtitleText;
                    final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        // iconImage uses the image ID and not an icon-specific one.
                        id = R.id.image;
                        final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = R.id.divider;
                            final View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.hintText;
                                final TextView hintView = ViewBindings.findChildViewById(rootView, id);
                                if (hintView != null) {
                                    id = R.id.nameInput;
                                    final EditText nameInput = ViewBindings.findChildViewById(rootView, id);
                                    if (nameInput != null) {
                                        // nameLabel uses the labelText ID, while the email label
                                        // has its own emailLabel ID.
                                        id = R.id.labelText;
                                        final TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (nameLabel != null) {
                                            id = R.id.emailInput;
                                            final EditText emailInput = ViewBindings.findChildViewById(rootView, id);
                                            if (emailInput != null) {
                                                id = R.id.emailLabel;
                                                final TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (emailLabel != null) {
                                                    id = R.id.passwordInput;
                                                    final EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (passwordInput != null) {
                                                        id = R.id.saveButton;
                                                        final MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (saveButton != null) {
                                                            // footerView uses the captionText ID.
                                                            id = R.id.captionText;
                                                            final TextView footerView = ViewBindings.findChildViewById(rootView, id);
                                                            if (footerView != null) {
                                                                // The root is cast only after all fourteen lookups
                                                                // succeed; another root type throws
                                                                // ClassCastException.
                                                                return new ProfileEditBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        barrier,
                                                                        titleView,
                                                                        avatarImage,
                                                                        subtitleView,
                                                                        iconImage,
                                                                        divider,
                                                                        hintView,
                                                                        nameInput,
                                                                        nameLabel,
                                                                        emailInput,
                                                                        emailLabel,
                                                                        passwordInput,
                                                                        saveButton,
                                                                        footerView
                                                                );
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
            }
        }
        // id holds the first missing ID in the chain; for example, with only passwordInput absent
        // the message names passwordInput, and saveButton and captionText are never checked.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
