/*
 * Binds the listing detail layout, a ConstraintLayout, to twenty-seven typed child references
 * resolved in two stages. bind checks twenty ids one after another and passes the views to the
 * private constructor. The constructor stores them and then resolves seven more ids itself with
 * Objects.requireNonNull. inflate builds the tree from R.layout.listing_detail and always finishes
 * through bind, so an existing binding has each field non-null. A missing id throws
 * NullPointerException, naming the resource in bind and a fixed field name in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ListingDetailBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the inflated layout. bind and the constructor both search beneath this view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton listingButtonOne;

    @NonNull
    public final TextView listingLabel;

    @NonNull
    public final FrameLayout listingFrame;

    @NonNull
    public final ImageView listingIcon;

    @NonNull
    public final MaterialButton listingButtonTwo;

    /**
     * A ConstraintLayout Group is a View placed in the hierarchy, so it is found by id like any
     * widget.
     */
    @NonNull
    public final Group listingGroup;

    @NonNull
    public final ShapeableImageView listingImage;

    @NonNull
    public final TextView listingImageText;

    @NonNull
    public final TextView listingTextOne;

    @NonNull
    public final TextView listingTextTwo;

    @NonNull
    public final TextView listingTextThree;

    @NonNull
    public final TextView listingTextFour;

    @NonNull
    public final TextView listingTextFive;

    @NonNull
    public final TextView listingTextSix;

    /**
     * progressBar is checked between listingTextSix and listingTextSeven. Its position in that
     * chain decides which id is reported when several are absent.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView listingTextSeven;

    @NonNull
    public final TextView listingTextEight;

    @NonNull
    public final TextView listingTextNine;

    /**
     * Plain View type, so bind applies no cast, and any widget class with this id is accepted.
     */
    @NonNull
    public final View listingView;

    @NonNull
    public final TextView listingTextTen;

    /**
     * This field and the six after it (statusThree through titleText) are not constructor
     * parameters. They are resolved inside the constructor from the root.
     */
    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView statusThree;

    /**
     * actionButton and secondaryButton must both be MaterialButton instances in the layout.
     * Otherwise the assignment in the constructor throws ClassCastException.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    /**
     * Like listingGroup, this is a ConstraintLayout Group found by id beneath the root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group inviteGroup;

    @NonNull
    public final android.widget.ImageView premiumAgentPhoto;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The first twenty assignments copy what bind already validated. The seven lookups after them
     * search constraintLayout, the same view bind searched. Example: if bind succeeds but
     * statusThree is absent, image is found first, then requireNonNull throws with "Missing
     * required view with ID: statusThree", and bind never returns a binding.
     */
    private ListingDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull MaterialButton materialButton2, @NonNull Group group, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull ProgressBar progressBar, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull View view, @NonNull TextView textView12) {
        this.rootView = constraintLayout;
        this.listingButtonOne = materialButton;
        this.listingLabel = textView;
        this.listingFrame = frameLayout;
        this.listingIcon = imageView;
        this.listingButtonTwo = materialButton2;
        this.listingGroup = group;
        this.listingImage = shapeableImageView;
        this.listingImageText = textView2;
        this.listingTextOne = textView3;
        this.listingTextTwo = textView4;
        this.listingTextThree = textView5;
        this.listingTextFour = textView6;
        this.listingTextFive = textView7;
        this.listingTextSix = textView8;
        this.progressBar = progressBar;
        this.listingTextSeven = textView9;
        this.listingTextEight = textView10;
        this.listingTextNine = textView11;
        this.listingView = view;
        this.listingTextTen = textView12;
        // findChildViewById is generic, so the declared type of the field drives the cast. A view
        // with id image that is not an ImageView throws ClassCastException here rather than the
        // missing-view message.
        this.image = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.image),
                "Missing required view with ID: image");
        this.statusThree = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.statusThree),
                "Missing required view with ID: statusThree");
        // Lookups run in field order, so actionButton is only tried once image and statusThree
        // were found.
        this.actionButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.actionButton),
                "Missing required view with ID: actionButton");
        this.secondaryButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.secondaryButton),
                "Missing required view with ID: secondaryButton");
        // The result must be a Group, or the cast to the field type fails.
        this.inviteGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.inviteGroup),
                "Missing required view with ID: inviteGroup");
        this.premiumAgentPhoto = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.premiumAgentPhoto),
                "Missing required view with ID: premiumAgentPhoto");
        // Last of the constructor lookups. Reaching the end of the constructor means all
        // twenty-seven child fields are set.
        this.titleText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.titleText),
                "Missing required view with ID: titleText");
    }

    /**
     * The twenty ids are tried in the order of the constructor's parameters. i is reassigned
     * before each lookup so that the throw below names the first one missing. Example: with
     * listingFrame and progressBar both absent, i becomes R.id.listingFrame at the third step,
     * that lookup returns null, every later branch is skipped, and only listingFrame is reported.
     * Once listingFrame is present, the next bind would stop at progressBar.
     */
    public static ListingDetailBinding bind(View view) {
        int i = R.id.listingButtonOne;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.listingLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.listingFrame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.listingIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.listingButtonTwo;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                        if (materialButton2 != null) {
                            i = R.id.listingGroup;
                            // The cast to Group assumes the layout's view with this id is a
                            // ConstraintLayout Group.
                            Group group = (Group) ViewBindings.findChildViewById(view, i);
                            if (group != null) {
                                i = R.id.listingImage;
                                // The view with this id must be a ShapeableImageView. A plain
                                // ImageView would fail this cast.
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                                if (shapeableImageView != null) {
                                    i = R.id.listingImageText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.listingTextOne;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.listingTextTwo;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.listingTextThree;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = R.id.listingTextFour;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView6 != null) {
                                                        i = R.id.listingTextFive;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView7 != null) {
                                                            i = R.id.listingTextSix;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView8 != null) {
                                                                i = R.id.progressBar;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                if (progressBar != null) {
                                                                    i = R.id.listingTextSeven;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView9 != null) {
                                                                        i = R.id.listingTextEight;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView10 != null) {
                                                                            i = R.id.listingTextNine;
                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView11 != null) {
                                                                                i = R.id.listingView;
                                                                                // No cast here, unlike the neighbouring lookups,
                                                                                // because listingView is declared as View.
                                                                                View listingView = ViewBindings.findChildViewById(view, i);
                                                                                if (listingView != null) {
                                                                                    i = R.id.listingTextTen;
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView12 != null) {
                                                                                        // Casting the root to ConstraintLayout happens only
                                                                                        // after all twenty children were found. The
                                                                                        // constructor then runs its seven extra lookups.
                                                                                        return new ListingDetailBinding((ConstraintLayout) view, materialButton, textView, frameLayout, imageView, materialButton2, group, shapeableImageView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, progressBar, textView9, textView10, textView11, listingView, textView12);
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
                }
            }
        }
        // The message carries the full resource name of the id in i, which is the first one that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListingDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListingDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params. attachToRoot false makes inflate return the
        // new ConstraintLayout, which bind requires.
        View inflate = layoutInflater.inflate(R.layout.listing_detail, viewGroup, false);
        if (z) {
            // A true z needs a non-null viewGroup. The single-argument overload passes null with
            // false.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
