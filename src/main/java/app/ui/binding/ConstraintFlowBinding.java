/*
 * Binds the constraint_flow layout, whose root is a ConstraintLayout, to typed fields in two
 * stages. bind first looks up seventeen child views in a nested chain and throws as soon as one is
 * missing. Only then does the constructor run, storing those views and looking up eight more
 * through Objects.requireNonNull. Both stages throw a NullPointerException naming the missing
 * view, but the message forms differ: bind uses the full resource name, the constructor a fixed
 * short name. Several fields are filled from IDs with other names, such as fourthText from
 * subtitle and shapeImage from image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ConstraintFlowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier barrier;
    public final View divider;
    public final TextView firstText;
    public final ImageView firstImage;
    /**
     * Flow and Barrier are ConstraintLayout helpers, but they are looked up like any other child
     * and must exist in the layout.
     */
    public final Flow flow;
    public final TextView fourthText;
    public final LinearLayout container;
    public final TextView secondText;
    public final ImageView secondImage;
    public final ShapeableImageView shapeImage;
    public final TextView thirdText;
    public final TextView fifthText;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView seventhImage;
    public final ImageView sixthImage;
    public final ImageView fifthImage;

    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    @androidx.annotation.NonNull
    public final android.widget.TextView designationText;

    @androidx.annotation.NonNull
    public final android.widget.TextView brokerNameText;

    @androidx.annotation.NonNull
    public final android.widget.TextView affiliationCategoryText;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout starsLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView ratingText;

    @androidx.annotation.NonNull
    public final android.view.View platinumFlag;

    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;

    /**
     * The parameter order differs from the lookup order in bind, and many neighbouring parameters
     * share a type (TextView, ImageView). Moving an argument in the call would therefore swap
     * views without a compile error.
     */
    private ConstraintFlowBinding(ConstraintLayout rootView, Barrier barrier, View divider, TextView firstText, ImageView firstImage, Flow flow, TextView fourthText, LinearLayout container, TextView secondText, ImageView secondImage, ShapeableImageView shapeImage, TextView thirdText, TextView fifthText, ImageView thirdImage, ImageView fourthImage, ImageView seventhImage, ImageView sixthImage, ImageView fifthImage) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.firstText = firstText;
        this.firstImage = firstImage;
        this.flow = flow;
        this.fourthText = fourthText;
        this.container = container;
        this.secondText = secondText;
        this.secondImage = secondImage;
        this.shapeImage = shapeImage;
        this.thirdText = thirdText;
        this.fifthText = fifthText;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.seventhImage = seventhImage;
        this.sixthImage = sixthImage;
        this.fifthImage = fifthImage;
        // findChildViewById searches the same root that bind searched. If an ID is absent,
        // requireNonNull throws with the fixed message, so construction fails and no instance with
        // a null field is returned.
        this.nameText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nameText),
                "Missing required view with ID: nameText");
        this.designationText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.designationText),
                "Missing required view with ID: designationText");
        this.brokerNameText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.brokerNameText),
                "Missing required view with ID: brokerNameText");
        this.affiliationCategoryText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.affiliationCategoryText),
                "Missing required view with ID: affiliationCategoryText");
        this.starsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.starsLayout),
                "Missing required view with ID: starsLayout");
        this.ratingText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingText),
                "Missing required view with ID: ratingText");
        this.platinumFlag = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.platinumFlag),
                "Missing required view with ID: platinumFlag");
        // photo is the last required lookup. If only it is missing, every other field is already
        // set, but the object is discarded as the exception propagates.
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
                "Missing required view with ID: photo");
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root afterwards, so the parent only supplies
     * layout params unless attachToParent is true. In that case parent must not be null.
     */
    public static ConstraintFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.constraint_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if every earlier one found its view, so the order of the chain decides
     * which missing view gets reported.
     */
    public static ConstraintFlowBinding bind(View rootView) {
        // id is reassigned before every lookup, so at the throw below it still holds the ID that
        // returned null. Example: with firstText and flow present but barrier absent, the chain
        // stops at the third check, and the message ends with barrier's full package:type/entry
        // resource name.
        int id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow != null) {
                id = R.id.barrier;
                Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = R.id.secondText;
                    TextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = R.id.firstImage;
                        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
                        if (firstImage != null) {
                            id = R.id.thirdText;
                            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // fourthText is read from the subtitle ID, not from an ID of
                                    // its own name.
                                    id = R.id.subtitle;
                                    TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                    if (fourthText != null) {
                                        // shapeImage comes from the image ID. The generic result
                                        // is cast on assignment, so a view of a type other than
                                        // ShapeableImageView there throws ClassCastException.
                                        id = R.id.image;
                                        ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
                                        if (shapeImage != null) {
                                            id = R.id.secondImage;
                                            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                                            if (secondImage != null) {
                                                id = R.id.fifthText;
                                                TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                                if (fifthText != null) {
                                                    id = R.id.thirdImage;
                                                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdImage != null) {
                                                        id = R.id.fourthImage;
                                                        ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (fourthImage != null) {
                                                            id = R.id.fifthImage;
                                                            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (fifthImage != null) {
                                                                id = R.id.sixthImage;
                                                                ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (sixthImage != null) {
                                                                    id = R.id.seventhImage;
                                                                    ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (seventhImage != null) {
                                                                        id = R.id.container;
                                                                        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                                                                        if (container != null) {
                                                                            // The cast requires the layout root to be a
                                                                            // ConstraintLayout. The constructor then runs its
                                                                            // own eight lookups, which may still throw.
                                                                            return new ConstraintFlowBinding((ConstraintLayout) rootView, barrier, divider, firstText, firstImage, flow, fourthText, container, secondText, secondImage, shapeImage, thirdText, fifthText, thirdImage, fourthImage, seventhImage, sixthImage, fifthImage);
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
        }
        // Reached when any lookup in the chain returns null; getResourceName turns the int id into
        // a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
