/*
 * Binds the listing_details layout to typed fields in two stages. bind looks up sixteen IDs under
 * a ConstraintLayout root, one after another, and throws a NullPointerException naming the first
 * ID not found. The private constructor then looks up collapsibleGroup and marginOfErrorText and
 * throws, naming the field, if either is missing. The inflate overloads produce a detached root,
 * optionally add it to a parent, and always finish in bind, so a returned binding has every field
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ListingDetailsBinding implements ViewBinding {

    /**
     * The view given to bind; both bind's lookups and the constructor's search its children, never
     * the root itself.
     */
    private final ConstraintLayout root;

    public final ImageView image;

    /**
     * A ConstraintLayout Group: setting its visibility applies to each view it references, so it
     * acts as one handle for showing or hiding several views.
     */
    public final Group group;

    /**
     * A Barrier from details_barrier; its position follows the views it references, and it draws
     * nothing.
     */
    public final Barrier barrier;

    public final View divider;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Filled from end_barrier; bottomBarrier below comes from details_bottom_barrier, so field
     * names do not always carry the details_ prefix of their IDs.
     */
    public final Barrier endBarrier;

    public final ImageView thumbnail;

    public final TextView priceLabel;

    public final TextView priceValue;

    public final TextView distanceText;

    /**
     * A Guideline: a fixed reference line other views are constrained to; it has no content.
     */
    public final Guideline guideline;

    public final Barrier bottomBarrier;

    public final TextView detailOne;

    public final TextView detailTwo;

    public final View bottomDivider;

    /**
     * Filled by the constructor rather than bind, so a missing view yields "Missing required view
     * with ID: collapsibleGroup" from requireNonNull instead of a resource name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group collapsibleGroup;

    /**
     * Looked up the same way, and only after collapsibleGroup was found.
     */
    @NonNull
    public final android.widget.TextView marginOfErrorText;

    private ListingDetailsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView image,
            @NonNull Group group,
            @NonNull Barrier barrier,
            @NonNull View divider,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull Barrier endBarrier,
            @NonNull ImageView thumbnail,
            @NonNull TextView priceLabel,
            @NonNull TextView priceValue,
            @NonNull TextView distanceText,
            @NonNull Guideline guideline,
            @NonNull Barrier bottomBarrier,
            @NonNull TextView detailOne,
            @NonNull TextView detailTwo,
            @NonNull View bottomDivider) {
        this.root = root;
        this.image = image;
        this.group = group;
        this.barrier = barrier;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.endBarrier = endBarrier;
        this.thumbnail = thumbnail;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.distanceText = distanceText;
        this.guideline = guideline;
        this.bottomBarrier = bottomBarrier;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.bottomDivider = bottomDivider;
        this.collapsibleGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.collapsibleGroup),
                "Missing required view with ID: collapsibleGroup");
        this.marginOfErrorText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.marginOfErrorText),
                "Missing required view with ID: marginOfErrorText");
    }

    @NonNull
    public static ListingDetailsBinding bind(@NonNull View view) {
        // Set before each lookup, so when a check fails it names the view that came back null.
        // Example: with image, group and details_barrier present but details_divider absent, i is
        // R.id.details_divider at the throw, and the message carries that ID's resource name.
        int i;

        i = R.id.image;
        // The explicit cast matches the generic return type; either way, a view of another class
        // under this ID throws ClassCastException rather than the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);

        if (imageView != null) {
            i = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(view, i);

            if (group != null) {
                i = R.id.details_barrier;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);

                if (barrier != null) {
                    i = R.id.details_divider;
                    // Typed as plain View, so any view class under details_divider is accepted.
                    View divider = ViewBindings.findChildViewById(view, i);

                    if (divider != null) {
                        i = R.id.details_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, i);

                        if (title != null) {
                            i = R.id.details_subtitle;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, i);

                            if (subtitle != null) {
                                i = R.id.end_barrier;
                                Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(view, i);

                                if (endBarrier != null) {
                                    i = R.id.thumbnail;
                                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, i);

                                    if (thumbnail != null) {
                                        i = R.id.price_label;
                                        TextView priceLabel = (TextView) ViewBindings.findChildViewById(view, i);

                                        if (priceLabel != null) {
                                            i = R.id.price_value;
                                            TextView priceValue = (TextView) ViewBindings.findChildViewById(view, i);

                                            if (priceValue != null) {
                                                i = R.id.distance_text;
                                                // The local is named distance but fills the
                                                // distanceText field.
                                                TextView distance = (TextView) ViewBindings.findChildViewById(view, i);

                                                if (distance != null) {
                                                    i = R.id.guideline;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);

                                                    if (guideline != null) {
                                                        i = R.id.details_bottom_barrier;
                                                        Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(view, i);

                                                        if (bottomBarrier != null) {
                                                            i = R.id.detail_one;
                                                            TextView detailOne = (TextView) ViewBindings.findChildViewById(view, i);

                                                            if (detailOne != null) {
                                                                i = R.id.detail_two;
                                                                TextView detailTwo = (TextView) ViewBindings.findChildViewById(view, i);

                                                                if (detailTwo != null) {
                                                                    i = R.id.bottom_divider;
                                                                    View bottomDivider = ViewBindings.findChildViewById(view, i);

                                                                    if (bottomDivider != null) {
                                                                        // The root cast requires a ConstraintLayout and runs
                                                                        // only after all sixteen lookups succeeded.
                                                                        return new ListingDetailsBinding(
                                                                                (ConstraintLayout) view,
                                                                                imageView,
                                                                                group,
                                                                                barrier,
                                                                                divider,
                                                                                title,
                                                                                subtitle,
                                                                                endBarrier,
                                                                                thumbnail,
                                                                                priceLabel,
                                                                                priceValue,
                                                                                distance,
                                                                                guideline,
                                                                                bottomBarrier,
                                                                                detailOne,
                                                                                detailTwo,
                                                                                bottomDivider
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
            }
        }

        // Reached only when a check fails; getResourceName expands i into the full resource name,
        // so the text names an ID, not a field.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListingDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so the attach branch is skipped and the root gets no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListingDetailsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        int i = R.layout.listing_details;
        // viewGroup only shapes the layout params here, since attach is false; the add itself
        // happens below when requested.
        View view = layoutInflater.inflate(i, viewGroup, false);

        // attachToParent true requires a non-null viewGroup, which is dereferenced here.
        if (attachToParent) {
            viewGroup.addView(view);
        }

        // bind runs after the add, so if it throws, the root has already been added to viewGroup.
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
