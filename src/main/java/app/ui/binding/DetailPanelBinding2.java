/*
 * Binds the detail_panel_2 layout: finds a fixed set of child views by id inside one inflated
 * LinearLayout tree and keeps them in public final fields. Callers get an instance from inflate,
 * from inflateWithParent, or from bind on a view tree they already have; the first two inflate the
 * layout and then call bind. bind looks the ids up one after another and stops at the first one
 * that cannot be found, so an instance exists only when every view was found. The fields are set
 * once in the private constructor and never change, so each instance belongs to the one view tree
 * it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class DetailPanelBinding2 implements ViewBinding {
    /**
     * Holds the view that was passed to bind, cast to LinearLayout. It is private, and getRoot is
     * the only way to reach it, which keeps the root separate from the child views in the public
     * fields.
     */
    private final LinearLayout rootLayout;

    /**
     * Each public field below is a descendant of rootLayout that bind found by id. The fields are
     * final, so reinflating the layout needs a new binding; an old instance keeps pointing at the
     * old views.
     */
    public final LinearLayout headerLayout;

    public final ImageView iconImage;

    public final View divider;

    /**
     * Typed as plain View, like divider, spacerView and other fields here, so callers get only the
     * View API without a cast. Any View subclass in the layout satisfies bind for these ids, since
     * bind applies no narrower cast.
     */
    public final View separator;
    public final TextView titleText;
    /**
     * A ConstraintLayout Barrier is a helper view that takes its position from the views it
     * references and shows no content of its own. It is still a view in the tree, which is why
     * bind can find it by id and must find it like any other child.
     */
    public final Barrier topBarrier;

    /**
     * A ConstraintLayout Flow is a virtual layout helper that arranges the views it references.
     * Binding it gives callers the typed Flow object; bind casts the view found under
     * R.id.contentFlow to Flow, so a view of another type there makes bind throw
     * ClassCastException.
     */
    public final Flow contentFlow;

    public final Barrier bottomBarrier;

    public final TextView subtitleText;

    public final View spacerView;

    public final TextView captionText;

    public final ImageView badgeImage;

    public final View footerView;

    public final MaterialButton actionButton;

    public final Barrier endBarrier;

    public final TextView labelText;

    public final TextView valueText;

    public final View dividerLine;

    public final TextView hintText;

    /**
     * Declared as EditText. bind casts the view found under R.id.inputField to EditText, so any
     * EditText subclass is accepted there, while a different widget type makes bind fail with
     * ClassCastException before any binding is created.
     */
    public final EditText inputField;

    public final MaterialButton secondaryButton;

    public final TextView statusText;

    public final ImageView statusIcon;

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final TextView detailText;

    /**
     * Typed as ShapeableImageView rather than ImageView, so callers can use its shape API
     * directly. The cast in bind enforces that type for R.id.avatarImage, while thumbnailImage and
     * badgeImage accept any ImageView.
     */
    public final ShapeableImageView avatarImage;

    public final ImageView thumbnailImage;

    public final TextView nameText;

    public final MaterialButton shareButton;

    public final View overlayView;

    public final TextView priceText;

    public final LinearLayout footerLayout;

    public final TextView infoText;

    public final View progressView;

    public final TextView timeText;

    public final ImageView checkImage;

    public final View borderView;

    public final TextView dateText;

    public final TextView summaryText;

    public final View bottomView;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText callbackNumberText;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton callbackButton;

    @androidx.annotation.NonNull
    public final android.widget.TextView callbackNumberLabel;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton callbackCancelButton;

    @androidx.annotation.NonNull
    public final android.view.View callbackDivider;

    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton claimProfileButton;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout agentLayout;

    @androidx.annotation.NonNull
    public final android.view.View agentViewProfile;

    @androidx.annotation.NonNull
    public final android.view.View agentChevron;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout starsLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView ratingText;

    /**
     * Typed as plain View, like agentViewProfile, agentChevron and the chevron and divider fields
     * below. Callers that need more than visibility, click handling or other View methods must
     * cast, and nothing here guarantees which subclass the layout uses.
     */
    @androidx.annotation.NonNull
    public final android.view.View platinumFlag;

    @androidx.annotation.NonNull
    public final android.widget.TextView teamButtonLabel;

    @androidx.annotation.NonNull
    public final android.widget.TextView teamButtonText;

    @androidx.annotation.NonNull
    public final android.view.View teamChevron;

    @androidx.annotation.NonNull
    public final android.view.View teamDivider;

    @androidx.annotation.NonNull
    public final android.widget.TextView brokerButtonText;

    @androidx.annotation.NonNull
    public final android.widget.TextView brokerButtonLabel;

    @androidx.annotation.NonNull
    public final android.view.View brokerChevron;

    @androidx.annotation.NonNull
    public final android.view.View brokerDivider;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton websiteButton;

    @androidx.annotation.NonNull
    public final android.view.View websiteDivider;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton shareProfileButton;

    @androidx.annotation.NonNull
    public final android.view.View shareDivider;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton callButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton messageButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton emailButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton chatButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton scheduleShowingButton;

    /**
     * Private, so bind is the only place that builds an instance. Arguments are matched by
     * position only, and many share a type. If divider and separator were swapped in bind's call,
     * the code would still compile, but each field would hold the other view. Keep the parameter
     * list, the assignments and the call in bind in the same order.
     */
    private DetailPanelBinding2(LinearLayout rootLayout, LinearLayout headerLayout,
            ImageView iconImage, View divider, View separator, TextView titleText,
            Barrier topBarrier, Flow contentFlow, Barrier bottomBarrier, TextView subtitleText,
            View spacerView, TextView captionText, ImageView badgeImage, View footerView,
            MaterialButton actionButton, Barrier endBarrier, TextView labelText, TextView valueText,
            View dividerLine, TextView hintText, EditText inputField,
            MaterialButton secondaryButton, TextView statusText, ImageView statusIcon,
            MaterialButton cancelButton, MaterialButton confirmButton, TextView detailText,
            ShapeableImageView avatarImage, ImageView thumbnailImage, TextView nameText,
            MaterialButton shareButton, View overlayView, TextView priceText,
            LinearLayout footerLayout, TextView infoText, View progressView, TextView timeText,
            ImageView checkImage, View borderView, TextView dateText, TextView summaryText,
            View bottomView, com.google.android.material.textfield.TextInputEditText callbackNumberText, com.google.android.material.button.MaterialButton callbackButton, android.widget.TextView callbackNumberLabel, com.google.android.material.button.MaterialButton callbackCancelButton, android.view.View callbackDivider, android.widget.ImageView photo, com.google.android.material.button.MaterialButton claimProfileButton, android.widget.LinearLayout agentLayout, android.view.View agentViewProfile, android.view.View agentChevron, android.widget.LinearLayout starsLayout, android.widget.TextView ratingText, android.view.View platinumFlag, android.widget.TextView teamButtonLabel, android.widget.TextView teamButtonText, android.view.View teamChevron, android.view.View teamDivider, android.widget.TextView brokerButtonText, android.widget.TextView brokerButtonLabel, android.view.View brokerChevron, android.view.View brokerDivider, com.google.android.material.button.MaterialButton websiteButton, android.view.View websiteDivider, com.google.android.material.button.MaterialButton shareProfileButton, android.view.View shareDivider, com.google.android.material.button.MaterialButton callButton, com.google.android.material.button.MaterialButton messageButton, com.google.android.material.button.MaterialButton emailButton, com.google.android.material.button.MaterialButton chatButton, com.google.android.material.button.MaterialButton scheduleShowingButton) {
        // Only stores references. The views stay owned by their parent tree, and the binding keeps
        // every one of them reachable for as long as the binding itself is reachable.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.separator = separator;
        this.titleText = titleText;
        this.topBarrier = topBarrier;
        this.contentFlow = contentFlow;
        this.bottomBarrier = bottomBarrier;
        this.subtitleText = subtitleText;
        this.spacerView = spacerView;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.footerView = footerView;
        this.actionButton = actionButton;
        this.endBarrier = endBarrier;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dividerLine = dividerLine;
        this.hintText = hintText;
        this.inputField = inputField;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
        this.shareButton = shareButton;
        this.overlayView = overlayView;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.infoText = infoText;
        this.progressView = progressView;
        this.timeText = timeText;
        this.checkImage = checkImage;
        this.borderView = borderView;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.bottomView = bottomView;
        // From here the fields use fully qualified type names, but they are bound the same way as
        // the ones above: one lookup, one null check and one assignment each.
        this.callbackNumberText = callbackNumberText;
        this.callbackButton = callbackButton;
        this.callbackNumberLabel = callbackNumberLabel;
        this.callbackCancelButton = callbackCancelButton;
        this.callbackDivider = callbackDivider;
        this.photo = photo;
        this.claimProfileButton = claimProfileButton;
        this.agentLayout = agentLayout;
        this.agentViewProfile = agentViewProfile;
        this.agentChevron = agentChevron;
        this.starsLayout = starsLayout;
        this.ratingText = ratingText;
        this.platinumFlag = platinumFlag;
        this.teamButtonLabel = teamButtonLabel;
        this.teamButtonText = teamButtonText;
        this.teamChevron = teamChevron;
        this.teamDivider = teamDivider;
        this.brokerButtonText = brokerButtonText;
        this.brokerButtonLabel = brokerButtonLabel;
        this.brokerChevron = brokerChevron;
        this.brokerDivider = brokerDivider;
        this.websiteButton = websiteButton;
        this.websiteDivider = websiteDivider;
        this.shareProfileButton = shareProfileButton;
        this.shareDivider = shareDivider;
        this.callButton = callButton;
        this.messageButton = messageButton;
        this.emailButton = emailButton;
        this.chatButton = chatButton;
        this.scheduleShowingButton = scheduleShowingButton;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower return type LinearLayout, which Java allows
     * for overrides. Callers get the root without a cast and typically attach it wherever the
     * panel should appear.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and does not attach. The returned root has no parent yet, so the
     * caller adds getRoot() to a container itself. With a null parent, LayoutInflater builds no
     * layout params for the root from a container.
     */
    public static DetailPanelBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When parent is given, it supplies layout params for the root even if attachToParent is
     * false. attachToParent true requires a non-null parent, because parent.addView is then called
     * on it directly.
     */
    public static DetailPanelBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot on purpose. With true, inflate would return parent instead
        // of the inflated root, and bind would then search from the parent and cast the parent to
        // LinearLayout.
        View root = inflater.inflate(R.layout.detail_panel_2, parent, false);
        if (attachToParent) {
            // Adds the root before bind runs. If bind then throws because an id is missing, the
            // root has already been added to parent.
            parent.addView(root);
        }
        // Binds from the freshly inflated root, so the lookups are limited to this layout's own
        // views and ignore any siblings already in parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere. rootView must be a LinearLayout, and every listed
     * id must appear among its descendants. Each lookup searches the tree again, and if two
     * descendants share an id, the first one the search reaches is bound. Returns a complete
     * binding or throws. It never returns null.
     */
    public static DetailPanelBinding2 bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // The label missingId and the String missingId after the block share a name legally,
        // because Java keeps statement labels and local variables in separate namespaces. Each
        // failing check leaves through break missingId, and the only other way out is the return
        // at the end of the block.
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view that failed. For
            // example, if headerLayout through separator are found but titleText is not, id is
            // R.id.titleText when control reaches the message code.
            id = R.id.headerLayout;
            // ViewBindings.findChildViewById looks the id up among the descendants of rootView and
            // returns null when nothing matches. That null is the only failure signal bind checks.
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The explicit cast turns a type mismatch into ClassCastException at this line, which
            // bypasses the missing-view message. Only a truly absent id produces the
            // NullPointerException at the end.
            id = R.id.topBarrier;
            Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = R.id.contentFlow;
            Flow contentFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (contentFlow == null) {
                break missingId;
            }

            id = R.id.bottomBarrier;
            Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.spacerView;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.endBarrier;
            Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (endBarrier == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.shareButton;
            MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.progressView;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.checkImage;
            ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.borderView;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // No explicit cast is needed here. The generic type of findChildViewById is inferred
            // from the declared local type, and the check on the actual view type still happens at
            // this assignment.
            id = R.id.callbackNumberText;
            com.google.android.material.textfield.TextInputEditText callbackNumberText = ViewBindings.findChildViewById(rootView, id);
            if (callbackNumberText == null) {
                break missingId;
            }

            id = R.id.callbackButton;
            com.google.android.material.button.MaterialButton callbackButton = ViewBindings.findChildViewById(rootView, id);
            if (callbackButton == null) {
                break missingId;
            }

            id = R.id.callbackNumberLabel;
            android.widget.TextView callbackNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (callbackNumberLabel == null) {
                break missingId;
            }

            id = R.id.callbackCancelButton;
            com.google.android.material.button.MaterialButton callbackCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (callbackCancelButton == null) {
                break missingId;
            }

            id = R.id.callbackDivider;
            android.view.View callbackDivider = ViewBindings.findChildViewById(rootView, id);
            if (callbackDivider == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.claimProfileButton;
            com.google.android.material.button.MaterialButton claimProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (claimProfileButton == null) {
                break missingId;
            }

            id = R.id.agentLayout;
            android.widget.LinearLayout agentLayout = ViewBindings.findChildViewById(rootView, id);
            if (agentLayout == null) {
                break missingId;
            }

            id = R.id.agentViewProfile;
            android.view.View agentViewProfile = ViewBindings.findChildViewById(rootView, id);
            if (agentViewProfile == null) {
                break missingId;
            }

            id = R.id.agentChevron;
            android.view.View agentChevron = ViewBindings.findChildViewById(rootView, id);
            if (agentChevron == null) {
                break missingId;
            }

            id = R.id.starsLayout;
            android.widget.LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
            if (starsLayout == null) {
                break missingId;
            }

            id = R.id.ratingText;
            android.widget.TextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = R.id.platinumFlag;
            android.view.View platinumFlag = ViewBindings.findChildViewById(rootView, id);
            if (platinumFlag == null) {
                break missingId;
            }

            id = R.id.teamButtonLabel;
            android.widget.TextView teamButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (teamButtonLabel == null) {
                break missingId;
            }

            id = R.id.teamButtonText;
            android.widget.TextView teamButtonText = ViewBindings.findChildViewById(rootView, id);
            if (teamButtonText == null) {
                break missingId;
            }

            id = R.id.teamChevron;
            android.view.View teamChevron = ViewBindings.findChildViewById(rootView, id);
            if (teamChevron == null) {
                break missingId;
            }

            id = R.id.teamDivider;
            android.view.View teamDivider = ViewBindings.findChildViewById(rootView, id);
            if (teamDivider == null) {
                break missingId;
            }

            id = R.id.brokerButtonText;
            android.widget.TextView brokerButtonText = ViewBindings.findChildViewById(rootView, id);
            if (brokerButtonText == null) {
                break missingId;
            }

            id = R.id.brokerButtonLabel;
            android.widget.TextView brokerButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (brokerButtonLabel == null) {
                break missingId;
            }

            id = R.id.brokerChevron;
            android.view.View brokerChevron = ViewBindings.findChildViewById(rootView, id);
            if (brokerChevron == null) {
                break missingId;
            }

            id = R.id.brokerDivider;
            android.view.View brokerDivider = ViewBindings.findChildViewById(rootView, id);
            if (brokerDivider == null) {
                break missingId;
            }

            id = R.id.websiteButton;
            com.google.android.material.button.MaterialButton websiteButton = ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            id = R.id.websiteDivider;
            android.view.View websiteDivider = ViewBindings.findChildViewById(rootView, id);
            if (websiteDivider == null) {
                break missingId;
            }

            id = R.id.shareProfileButton;
            com.google.android.material.button.MaterialButton shareProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (shareProfileButton == null) {
                break missingId;
            }

            id = R.id.shareDivider;
            android.view.View shareDivider = ViewBindings.findChildViewById(rootView, id);
            if (shareDivider == null) {
                break missingId;
            }

            id = R.id.callButton;
            com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.messageButton;
            com.google.android.material.button.MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.emailButton;
            com.google.android.material.button.MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.chatButton;
            com.google.android.material.button.MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            // Last check in the chain. Reaching the return below means every earlier lookup gave a
            // non-null view, because any null would already have left the block.
            id = R.id.scheduleShowingButton;
            com.google.android.material.button.MaterialButton scheduleShowingButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduleShowingButton == null) {
                break missingId;
            }

            // The root is cast only here, after all the children have been found. If rootView is
            // not a LinearLayout, a ClassCastException appears even though every id was present.
            return new DetailPanelBinding2((LinearLayout) rootView, headerLayout, iconImage,
                    divider, separator, titleText, topBarrier, contentFlow, bottomBarrier,
                    subtitleText, spacerView, captionText, badgeImage, footerView, actionButton,
                    endBarrier, labelText, valueText, dividerLine, hintText, inputField,
                    secondaryButton, statusText, statusIcon, cancelButton, confirmButton,
                    detailText, avatarImage, thumbnailImage, nameText, shareButton, overlayView,
                    priceText, footerLayout, infoText, progressView, timeText, checkImage,
                    borderView, dateText, summaryText, bottomView, callbackNumberText, callbackButton, callbackNumberLabel, callbackCancelButton, callbackDivider, photo, claimProfileButton, agentLayout, agentViewProfile, agentChevron, starsLayout, ratingText, platinumFlag, teamButtonLabel, teamButtonText, teamChevron, teamDivider, brokerButtonText, brokerButtonLabel, brokerChevron, brokerDivider, websiteButton, websiteDivider, shareProfileButton, shareDivider, callButton, messageButton, emailButton, chatButton, scheduleShowingButton);
        }
        // getResourceName gives the name in package:type/entry form. In the titleText example the
        // message ends in id/titleText, which tells the maintainer which id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with no partial binding returned, so callers never get an
        // instance with empty fields. Only the first missing id is reported, even when several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
