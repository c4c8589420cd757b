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
 * Holds the views of button_frame. Every view is required: bind throws if one is absent.
 */
public final class ButtonFrameBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView badge;

    @NonNull
    public final ButtonFrameBarrierBinding barrier;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.google.android.material.button.MaterialButton editPhotoButton;

    @NonNull
    public final android.widget.ImageView fifthImage;

    @NonNull
    public final android.widget.TextView fifthText;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.ImageView fourthImage;

    @NonNull
    public final android.widget.TextView fourthText;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.view.View qrCode;

    @NonNull
    public final android.view.View qrCodeTooltipGroup;

    @NonNull
    public final android.widget.ImageView secondImage;

    @NonNull
    public final android.widget.TextView secondText;

    @NonNull
    public final android.widget.ImageView secondaryIcon;

    @NonNull
    public final android.widget.ImageView seventhImage;

    @NonNull
    public final android.widget.ImageView shapeImage;

    @NonNull
    public final android.widget.ImageView sixthImage;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView thirdImage;

    @NonNull
    public final android.widget.TextView thirdText;

    @NonNull
    public final android.widget.TextView title;

    private ButtonFrameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView badge, @NonNull ButtonFrameBarrierBinding barrier, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView caption, @NonNull android.widget.FrameLayout container, @NonNull android.view.View divider, @NonNull com.google.android.material.button.MaterialButton editPhotoButton, @NonNull android.widget.ImageView fifthImage, @NonNull android.widget.TextView fifthText, @NonNull android.widget.TextView firstText, @NonNull android.widget.ImageView fourthImage, @NonNull android.widget.TextView fourthText, @NonNull android.widget.ImageView image, @NonNull android.widget.TextView label, @NonNull android.widget.TextView labelText, @NonNull android.widget.ImageView logo, @NonNull android.widget.ImageView photo, @NonNull android.view.View qrCode, @NonNull android.view.View qrCodeTooltipGroup, @NonNull android.widget.ImageView secondImage, @NonNull android.widget.TextView secondText, @NonNull android.widget.ImageView secondaryIcon, @NonNull android.widget.ImageView seventhImage, @NonNull android.widget.ImageView shapeImage, @NonNull android.widget.ImageView sixthImage, @NonNull android.widget.TextView subtitle, @NonNull android.widget.ImageView thirdImage, @NonNull android.widget.TextView thirdText, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.barrier = barrier;
        this.button = button;
        this.caption = caption;
        this.container = container;
        this.divider = divider;
        this.editPhotoButton = editPhotoButton;
        this.fifthImage = fifthImage;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthImage = fourthImage;
        this.fourthText = fourthText;
        this.image = image;
        this.label = label;
        this.labelText = labelText;
        this.logo = logo;
        this.photo = photo;
        this.qrCode = qrCode;
        this.qrCodeTooltipGroup = qrCodeTooltipGroup;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.secondaryIcon = secondaryIcon;
        this.seventhImage = seventhImage;
        this.shapeImage = shapeImage;
        this.sixthImage = sixthImage;
        this.subtitle = subtitle;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonFrameBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.badge;
            android.widget.TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.barrier;
            View barrierView = ViewBindings.findChildViewById(rootView, id);
            if (barrierView == null) {
                break missingId;
            }
            ButtonFrameBarrierBinding barrier = ButtonFrameBarrierBinding.bind(barrierView);

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.caption;
            android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.container;
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editPhotoButton;
            com.google.android.material.button.MaterialButton editPhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (editPhotoButton == null) {
                break missingId;
            }

            id = R.id.fifthImage;
            android.widget.ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.fifthText;
            android.widget.TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.fourthImage;
            android.widget.ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.fourthText;
            android.widget.TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.image;
            android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.labelText;
            android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.qrCode;
            android.view.View qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.qrCodeTooltipGroup;
            android.view.View qrCodeTooltipGroup = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeTooltipGroup == null) {
                break missingId;
            }

            id = R.id.secondImage;
            android.widget.ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.secondaryIcon;
            android.widget.ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.seventhImage;
            android.widget.ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
            if (seventhImage == null) {
                break missingId;
            }

            id = R.id.shapeImage;
            android.widget.ImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
            if (shapeImage == null) {
                break missingId;
            }

            id = R.id.sixthImage;
            android.widget.ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
            if (sixthImage == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.thirdImage;
            android.widget.ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.thirdText;
            android.widget.TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ButtonFrameBinding((android.widget.LinearLayout) rootView, badge, barrier, button, caption, container, divider, editPhotoButton, fifthImage, fifthText, firstText, fourthImage, fourthText, image, label, labelText, logo, photo, qrCode, qrCodeTooltipGroup, secondImage, secondText, secondaryIcon, seventhImage, shapeImage, sixthImage, subtitle, thirdImage, thirdText, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
