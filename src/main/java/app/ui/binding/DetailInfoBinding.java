/*
 * Gives typed access to eleven required children of the detail_info layout, rooted at a
 * ConstraintLayout: text views, an image, two LinearLayout rows and a Barrier. inflate builds the
 * layout and hands its root to bind. bind looks the children up one by one in a fixed order and
 * stops at the first absent id, throwing a NullPointerException that names it. Fields are final
 * and set only by the private constructor, which bind calls once every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class DetailInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * The Barrier is a ConstraintLayout helper that is bound like any other child, so its absence
     * from the layout also makes bind fail.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout lastRow;

    /**
     * Declared with the fully qualified android.widget.TextView, the same class as the imported
     * TextView used by the other text fields.
     */
    @NonNull
    public final android.widget.TextView detailsLabel;

    @NonNull
    public final android.widget.TextView ratingBadge;

    /**
     * Parameters follow the field order; most are TextView, so two swapped arguments of that type
     * would still compile. The order here and in bind's call must therefore stay matched.
     */
    private DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                              @NonNull Barrier barrier, @NonNull ImageView imageView,
                              @NonNull TextView subtitleView, @NonNull LinearLayout firstRow,
                              @NonNull TextView valueText, @NonNull TextView labelText,
                              @NonNull TextView footerText, @NonNull LinearLayout lastRow, @NonNull android.widget.TextView detailsLabel, @NonNull android.widget.TextView ratingBadge) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.barrier = barrier;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.firstRow = firstRow;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.lastRow = lastRow;
        this.detailsLabel = detailsLabel;
        this.ratingBadge = ratingBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the detail root; parent only
        // lends layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailInfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.detailTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.barrier;
            // findChildViewById is generic, so each assignment casts to the declared type; a view
            // of another class under barrier throws ClassCastException rather than reaching the
            // break.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.detailImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.detailSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.firstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.detailValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.detailLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.detailFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.lastRow;
            LinearLayout lastRow = ViewBindings.findChildViewById(rootView, id);
            if (lastRow == null) {
                break missingId;
            }

            id = R.id.detailsLabel;
            android.widget.TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailsLabel == null) {
                break missingId;
            }

            id = R.id.ratingBadge;
            android.widget.TextView ratingBadge = ViewBindings.findChildViewById(rootView, id);
            if (ratingBadge == null) {
                break missingId;
            }

            // Reached only if all eleven lookups succeed; the argument order must match the
            // constructor's parameter list.
            return new DetailInfoBinding((ConstraintLayout) rootView, titleText, barrier, imageView,
                    subtitleView, firstRow, valueText, labelText, footerText, lastRow, detailsLabel, ratingBadge);
        }
        // id still holds the first id that failed: with detailFooter and lastRow both absent, the
        // earlier detailFooter lookup breaks first, so the message names detailFooter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
