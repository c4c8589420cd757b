/*
 * Binds the summary card layout, rooted at a ConstraintLayout, in two stages. bind checks twenty
 * ids in a fixed order and hands the results to the private constructor. The constructor stores
 * them and then resolves nine further ids itself with Objects.requireNonNull. inflate builds the
 * tree from R.layout.summary_card and always finishes through bind, so a binding exists only when
 * each field is non-null. A missing id ends in NullPointerException: bind names the resource,
 * while the constructor names the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the twenty-nine views of the summary card layout. Ten of them are typed
 * as plain View, and the rest as buttons, a card or TextViews.
 */
public final class SummaryCardBinding2 implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the inflated card. Both bind and the constructor search beneath it for their ids.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton summaryButton;

    /**
     * Declared as plain View, so bind applies no cast, and any widget class with this id passes.
     */
    @NonNull
    public final View summaryViewOne;

    @NonNull
    public final TextView summaryTextOne;

    /**
     * The view with id summaryCard must be a MaterialCardView, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final View summaryViewTwo;

    @NonNull
    public final TextView summaryTextTwo;

    @NonNull
    public final View summaryViewThree;

    @NonNull
    public final TextView summaryTextThree;

    @NonNull
    public final TextView summaryTextFour;

    @NonNull
    public final TextView summaryTextFive;

    @NonNull
    public final View summaryViewFour;

    @NonNull
    public final View summaryViewFive;

    @NonNull
    public final TextView summaryTextSix;

    @NonNull
    public final TextView summaryTextSeven;

    @NonNull
    public final View summaryViewSix;

    @NonNull
    public final TextView summaryTextEight;

    @NonNull
    public final View summaryViewSeven;

    @NonNull
    public final View summaryViewEight;

    @NonNull
    public final TextView summaryTextNine;

    @NonNull
    public final TextView summaryTextTen;

    /**
     * valueText and the eight fields after it are not constructor parameters. They are looked up
     * inside the constructor from the root.
     */
    @NonNull
    public final android.widget.TextView valueText;

    /**
     * Each binding searches only its own root, so sharing this id name with other layouts'
     * bindings does not mix up their views.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final android.widget.TextView valueFour;

    /**
     * principalBar and taxBar are plain Views, so their lookups impose no widget class.
     */
    @NonNull
    public final android.view.View principalBar;

    @NonNull
    public final android.view.View taxBar;

    @NonNull
    public final android.widget.TextView labelThree;

    @NonNull
    public final android.widget.TextView valueThree;

    @NonNull
    public final android.widget.TextView captionTwo;

    /**
     * Last field resolved in the constructor. Its lookup runs only after the eight before it
     * succeeded.
     */
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The first twenty assignments copy views bind already checked. The nine lookups that follow
     * search constraintLayout, the same view bind searched, so a binding is returned only if all
     * of them succeed too.
     */
    private SummaryCardBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull View view, @NonNull TextView textView, @NonNull MaterialCardView materialCardView, @NonNull View view2, @NonNull TextView textView2, @NonNull View view3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view4, @NonNull View view5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view6, @NonNull TextView textView8, @NonNull View view7, @NonNull View view8, @NonNull TextView textView9, @NonNull TextView textView10) {
        this.rootView = constraintLayout;
        this.summaryButton = materialButton;
        this.summaryViewOne = view;
        this.summaryTextOne = textView;
        this.summaryCard = materialCardView;
        this.summaryViewTwo = view2;
        this.summaryTextTwo = textView2;
        this.summaryViewThree = view3;
        this.summaryTextThree = textView3;
        this.summaryTextFour = textView4;
        this.summaryTextFive = textView5;
        this.summaryViewFour = view4;
        this.summaryViewFive = view5;
        this.summaryTextSix = textView6;
        this.summaryTextSeven = textView7;
        this.summaryViewSix = view6;
        this.summaryTextEight = textView8;
        this.summaryViewSeven = view7;
        this.summaryViewEight = view8;
        this.summaryTextNine = textView9;
        this.summaryTextTen = textView10;
        // Lookups run in field order. Example: if bind passes but both valueFour and taxBar are
        // absent, valueText and actionButton are found, and then requireNonNull throws "Missing
        // required view with ID: valueFour". taxBar is never reached.
        this.valueText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.valueText),
                "Missing required view with ID: valueText");
        // The generic result is cast to MaterialButton by this assignment, so a view of another
        // class with this id throws ClassCastException.
        this.actionButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.actionButton),
                "Missing required view with ID: actionButton");
        this.valueFour = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.valueFour),
                "Missing required view with ID: valueFour");
        // No widget class is required for principalBar or taxBar, only that a view with the id
        // exists.
        this.principalBar = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.principalBar),
                "Missing required view with ID: principalBar");
        this.taxBar = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.taxBar),
                "Missing required view with ID: taxBar");
        this.labelThree = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.labelThree),
                "Missing required view with ID: labelThree");
        this.valueThree = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.valueThree),
                "Missing required view with ID: valueThree");
        this.captionTwo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.captionTwo),
                "Missing required view with ID: captionTwo");
        this.titleText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.titleText),
                "Missing required view with ID: titleText");
    }

    /**
     * The twenty ids are tried in constructor parameter order, from summaryButton to
     * summaryTextTen. i is overwritten before each lookup so that it names the first id that
     * returns null. Example: with summaryViewThree absent, i ends as R.id.summaryViewThree, the
     * remaining thirteen lookups are skipped, and the constructor's nine lookups never run.
     */
    public static SummaryCardBinding2 bind(View view) {
        int i = R.id.summaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.summaryViewOne;
            View summaryViewOne = ViewBindings.findChildViewById(view, i);
            if (summaryViewOne != null) {
                i = R.id.summaryTextOne;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.summaryCard;
                    // Only the button, the card and the TextView ids are cast here. The
                    // summaryView ids are taken as plain View.
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, i);
                    if (materialCardView != null) {
                        i = R.id.summaryViewTwo;
                        View summaryViewTwo = ViewBindings.findChildViewById(view, i);
                        if (summaryViewTwo != null) {
                            i = R.id.summaryTextTwo;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.summaryViewThree;
                                View summaryViewThree = ViewBindings.findChildViewById(view, i);
                                if (summaryViewThree != null) {
                                    i = R.id.summaryTextThree;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.summaryTextFour;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.summaryTextFive;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                i = R.id.summaryViewFour;
                                                View summaryViewFour = ViewBindings.findChildViewById(view, i);
                                                if (summaryViewFour != null) {
                                                    i = R.id.summaryViewFive;
                                                    View summaryViewFive = ViewBindings.findChildViewById(view, i);
                                                    if (summaryViewFive != null) {
                                                        i = R.id.summaryTextSix;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView6 != null) {
                                                            i = R.id.summaryTextSeven;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView7 != null) {
                                                                i = R.id.summaryViewSix;
                                                                View summaryViewSix = ViewBindings.findChildViewById(view, i);
                                                                if (summaryViewSix != null) {
                                                                    i = R.id.summaryTextEight;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView8 != null) {
                                                                        i = R.id.summaryViewSeven;
                                                                        View summaryViewSeven = ViewBindings.findChildViewById(view, i);
                                                                        if (summaryViewSeven != null) {
                                                                            i = R.id.summaryViewEight;
                                                                            View summaryViewEight = ViewBindings.findChildViewById(view, i);
                                                                            if (summaryViewEight != null) {
                                                                                i = R.id.summaryTextNine;
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView9 != null) {
                                                                                    i = R.id.summaryTextTen;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView10 != null) {
                                                                                        // The root cast to ConstraintLayout comes last,
                                                                                        // after all twenty children were found.
                                                                                        return new SummaryCardBinding2((ConstraintLayout) view, materialButton, summaryViewOne, textView, materialCardView, summaryViewTwo, textView2, summaryViewThree, textView3, textView4, textView5, summaryViewFour, summaryViewFive, textView6, textView7, summaryViewSix, textView8, summaryViewSeven, summaryViewEight, textView9, textView10);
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
        // getResourceName converts the id in i into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SummaryCardBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static SummaryCardBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the inflated ConstraintLayout as the return value. viewGroup
        // only shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.summary_card, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null. The single-argument overload passes null
            // together with false.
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
