/*
 * Binds the header layout, whose root is a ConstraintLayout, to typed references for its icon,
 * texts, two avatar images, an arrow image and several plain views. inflate and inflateWithParent
 * inflate the layout and hand its root to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all of them exist; otherwise it throws with the name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Several fields are found under ids that differ from their own names. iconImage uses
     * R.id.headerIconImage, and titleText, bottomView, labelText, valueText and captionText use
     * the matching header-prefixed ids. Search the layout by the id in bind, not by the field
     * name.
     */
    public final ImageView iconImage;

    public final TextView titleText;

    public final View topView;

    public final View midView;

    public final View bottomView;

    /**
     * leftAvatar and rightAvatar have the same type but separate ids. The cast in bind requires
     * each one to be a ShapeableImageView.
     */
    public final ShapeableImageView leftAvatar;

    public final ShapeableImageView rightAvatar;

    public final TextView labelText;

    public final TextView valueText;

    public final ImageView arrowImage;

    public final TextView captionText;

    public final View firstDivider;

    public final View secondDivider;

    /**
     * Private and positional. topView, midView, bottomView and the two dividers are all View, so a
     * swap in bind's argument list would compile and silently cross the references.
     */
    private HeaderBinding(ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
            View topView, View midView, View bottomView, ShapeableImageView leftAvatar,
            ShapeableImageView rightAvatar, TextView labelText, TextView valueText,
            ImageView arrowImage, TextView captionText, View firstDivider, View secondDivider) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.topView = topView;
        this.midView = midView;
        this.bottomView = bottomView;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.captionText = captionText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static HeaderBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates without attaching, for the same reason as the other bindings: inflate keeps
     * returning the header root rather than parent. A true attachToParent requires a non-null
     * parent.
     */
    public static HeaderBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains every listed id. Lookups run in field
     * order, and the first null stops the chain.
     */
    public static HeaderBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // For example, if headerIconImage is present but headerTitleText is not, the second
            // check breaks with id set to R.id.headerTitleText. The message then ends in
            // id/headerTitleText.
            id = R.id.headerIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.headerTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.midView;
            View midView = ViewBindings.findChildViewById(rootView, id);
            if (midView == null) {
                break missingId;
            }

            id = R.id.headerBottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.leftAvatar;
            ShapeableImageView leftAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftAvatar == null) {
                break missingId;
            }

            id = R.id.rightAvatar;
            ShapeableImageView rightAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightAvatar == null) {
                break missingId;
            }

            id = R.id.headerLabelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.headerValueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.arrowImage;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.headerCaptionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all thirteen lookups succeed, so a root of
            // another type fails here with ClassCastException instead of with the missing-view
            // message.
            return new HeaderBinding((ConstraintLayout) rootView, iconImage, titleText, topView,
                    midView, bottomView, leftAvatar, rightAvatar, labelText, valueText, arrowImage,
                    captionText, firstDivider, secondDivider);
        }
        // The resource name comes from rootView's resources, so it names the id as the layout
        // declares it, which is the prefixed form for the renamed fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
