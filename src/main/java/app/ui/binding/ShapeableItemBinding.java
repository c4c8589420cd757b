/*
 * Gives typed access to the eleven required child views of the shapeable_item layout under a
 * LinearLayout root. Both inflate overloads create the view tree and pass it to bind. bind looks
 * up each child by resource id in a fixed order. It then either builds the binding with all of
 * them or throws, naming the first one not found. The public fields are final and set once in the
 * private constructor, so callers read them directly after binding.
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
 * Holds the views of shapeable_item. Every view is required: bind throws if one is absent.
 */
public final class ShapeableItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView badge1;

    @NonNull
    public final android.widget.ImageView badge2;

    @NonNull
    public final android.widget.ImageView badge3;

    @NonNull
    public final android.widget.ImageView badge4;

    @NonNull
    public final android.widget.ImageView badge5;

    @NonNull
    public final android.widget.TextView brokerNameText;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.view.View platinumFlag;

    @NonNull
    public final android.widget.LinearLayout starsLayout;

    /**
     * Arguments are positional and several share a type (six ImageViews counting photo, three
     * TextViews), so swapping two at the call in bind still compiles but wires the wrong views.
     */
    private ShapeableItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView badge1, @NonNull android.widget.ImageView badge2, @NonNull android.widget.ImageView badge3, @NonNull android.widget.ImageView badge4, @NonNull android.widget.ImageView badge5, @NonNull android.widget.TextView brokerNameText, @NonNull android.widget.TextView label, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView photo, @NonNull android.view.View platinumFlag, @NonNull android.widget.LinearLayout starsLayout) {
        this.rootView = rootView;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.badge4 = badge4;
        this.badge5 = badge5;
        this.brokerNameText = brokerNameText;
        this.label = label;
        this.nameText = nameText;
        this.photo = photo;
        this.platinumFlag = platinumFlag;
        this.starsLayout = starsLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater turn the root's layout attributes into params for it,
        // and false stops the inflater attaching; attaching happens only below on request, and a
        // null parent there throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.shapeable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeableItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Each break skips the return and lands on the throw after the block; the lookup order
        // decides which name is reported when several views are absent, so with badge2 and photo
        // both missing the message names badge2.
        missingId: {
            id = R.id.badge1;
            // The target type comes from the local variable, so a view with this id but another
            // class fails with ClassCastException rather than the missing-view message.
            android.widget.ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
            if (badge1 == null) {
                break missingId;
            }

            id = R.id.badge2;
            android.widget.ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
            if (badge2 == null) {
                break missingId;
            }

            id = R.id.badge3;
            android.widget.ImageView badge3 = ViewBindings.findChildViewById(rootView, id);
            if (badge3 == null) {
                break missingId;
            }

            id = R.id.badge4;
            android.widget.ImageView badge4 = ViewBindings.findChildViewById(rootView, id);
            if (badge4 == null) {
                break missingId;
            }

            id = R.id.badge5;
            android.widget.ImageView badge5 = ViewBindings.findChildViewById(rootView, id);
            if (badge5 == null) {
                break missingId;
            }

            id = R.id.brokerNameText;
            android.widget.TextView brokerNameText = ViewBindings.findChildViewById(rootView, id);
            if (brokerNameText == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.nameText;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a wrong root class
            // surfaces as ClassCastException here, not earlier.
            return new ShapeableItemBinding((android.widget.LinearLayout) rootView, badge1, badge2, badge3, badge4, badge5, brokerNameText, label, nameText, photo, platinumFlag, starsLayout);
        }
        // getResourceName converts the id left by the failed lookup into its full resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
