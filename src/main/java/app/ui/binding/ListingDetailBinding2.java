/*
 * Binds a listing detail screen whose root is a WindowInsetsFrameLayout: an app bar, titles,
 * several buttons, a scroll view with its content and footer, and three panels that
 * CardItemBinding9 wraps. bind walks eighteen IDs in a fixed order. For each panel it first finds
 * the panel's view and then hands that view to CardItemBinding9.bind, so the panel is bound before
 * the outer lookups continue. inflate creates the layout and forwards its root to bind, and
 * getRoot returns the root with its concrete type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.NonFocusingScrollView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListingDetailBinding2 implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final NonFocusingScrollView scrollView;

    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final TextView titleView;

    /**
     * Unlike the other fields, each panel field holds the nested binding object returned by
     * CardItemBinding9.bind rather than a view.
     */
    @NonNull
    public final CardItemBinding9 firstPanel;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final CardItemBinding9 secondPanel;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final CardItemBinding9 thirdPanel;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * Takes nineteen positional parameters with repeated types: five MaterialButtons, three
     * LinearLayouts, three TextViews and three panel bindings. bind passes them in lookup order,
     * so reordering either the lookups or the parameters without the other silently mismatches
     * fields.
     */
    private ListingDetailBinding2(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout, @NonNull AppBarLayout appBarLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull CardView cardView, @NonNull CardItemBinding9 cardItemBinding9, @NonNull TextView textView2, @NonNull MaterialButton materialButton3, @NonNull CardItemBinding9 cardItemBinding92, @NonNull CardItemBinding9 cardItemBinding93, @NonNull FrameLayout frameLayout, @NonNull NonFocusingScrollView nonFocusingScrollView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull LinearLayout linearLayout3, @NonNull MaterialButton materialButton4, @NonNull MaterialButton materialButton5) {
        this.rootView = windowInsetsFrameLayout;
        this.appBarLayout = appBarLayout;
        this.titleView = textView;
        this.detailsLayout = linearLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.cardView = cardView;
        this.firstPanel = cardItemBinding9;
        this.subtitleView = textView2;
        this.actionButton = materialButton3;
        this.secondPanel = cardItemBinding92;
        this.thirdPanel = cardItemBinding93;
        this.frameContainer = frameLayout;
        this.scrollView = nonFocusingScrollView;
        this.contentLayout = linearLayout2;
        this.footerText = textView3;
        this.footerLayout = linearLayout3;
        this.firstButton = materialButton4;
        this.secondButton = materialButton5;
    }

    @NonNull
    public static ListingDetailBinding2 bind(@NonNull View view) {
        // id names the lookup in progress, and the throw after the chain reports that ID. For
        // example, a missing cardView after five successful lookups gives a message naming
        // cardView.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.titleView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.detailsLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.primaryButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (materialButton != null) {
                        id = R.id.secondaryButton;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (materialButton2 != null) {
                            id = R.id.cardView;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardView != null) {
                                id = R.id.firstPanel;
                                // The panel is fetched as a plain View so that
                                // CardItemBinding9.bind can wrap it; only this outer null check
                                // guards the lookup itself.
                                View firstPanelView = ViewBindings.findChildViewById(view, id);
                                if (firstPanelView != null) {
                                    CardItemBinding9 firstPanel = CardItemBinding9.bind(firstPanelView);
                                    // id advances only after the nested bind returns. If
                                    // CardItemBinding9.bind throws, that exception leaves this
                                    // method directly and the message at its end is never built.
                                    id = R.id.subtitleView;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.actionButton;
                                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                        if (materialButton3 != null) {
                                            id = R.id.secondPanel;
                                            View secondPanelView = ViewBindings.findChildViewById(view, id);
                                            if (secondPanelView != null) {
                                                // The second panel follows the same pattern as the
                                                // first: the same binding class wraps a separately
                                                // found subtree.
                                                CardItemBinding9 secondPanel = CardItemBinding9.bind(secondPanelView);
                                                id = R.id.thirdPanel;
                                                View thirdPanelView = ViewBindings.findChildViewById(view, id);
                                                if (thirdPanelView != null) {
                                                    // The third panel is also a CardItemBinding9, so the
                                                    // three panel fields share a type and differ only by
                                                    // the IDs used to find them.
                                                    CardItemBinding9 thirdPanel = CardItemBinding9.bind(thirdPanelView);
                                                    id = R.id.frameContainer;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                    if (frameLayout != null) {
                                                        id = R.id.scrollView;
                                                        // Each cast assumes the ID sits on a view of the
                                                        // named class; a mismatch throws ClassCastException
                                                        // here instead of the missing-view exception.
                                                        NonFocusingScrollView nonFocusingScrollView = (NonFocusingScrollView) ViewBindings.findChildViewById(view, id);
                                                        if (nonFocusingScrollView != null) {
                                                            id = R.id.contentLayout;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.footerText;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView3 != null) {
                                                                    id = R.id.footerLayout;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout3 != null) {
                                                                        id = R.id.firstButton;
                                                                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                        if (materialButton4 != null) {
                                                                            id = R.id.secondButton;
                                                                            MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                            if (materialButton5 != null) {
                                                                                // The root must be a WindowInsetsFrameLayout; this
                                                                                // cast is the final check and runs only after all
                                                                                // eighteen lookups succeed.
                                                                                return new ListingDetailBinding2((WindowInsetsFrameLayout) view, appBarLayout, textView, linearLayout, materialButton, materialButton2, cardView, firstPanel, textView2, materialButton3, secondPanel, thirdPanel, frameLayout, nonFocusingScrollView, linearLayout2, textView3, linearLayout3, materialButton4, materialButton5);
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
        // Reached only when a null result broke the chain; the message uses the resource name of
        // the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListingDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListingDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent only for layout parameters keeps the inflater's return value equal to
        // the layout root, which bind expects.
        View root = layoutInflater.inflate(R.layout.listing_detail_2, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup, and the root is attached before bind
        // runs, so a failing bind leaves an attached but unbound view.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }
}
