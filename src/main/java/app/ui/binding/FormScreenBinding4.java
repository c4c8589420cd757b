/*
 * Binds a form screen whose LinearLayout root holds an app bar and toolbar, text labels, a search
 * field, a category spinner, nine CmaCheckableButton toggles, three plain divider views and seven
 * included rows, each wrapped in its own StatsRowBinding4. inflate and inflateAndAttach inflate
 * the layout and pass its root to bind. bind resolves thirty-one children in a fixed order and
 * hands them to the private constructor. A missing child ends the chain with a
 * NullPointerException naming its id, so every view this class looks up is non-null in a returned
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.cma.new_cma.CmaCheckableButton;

import com.melrerex.androidapp.R;

/**
 * Instances only hold references and set no state on the views, so any behaviour is added by the
 * caller after binding.
 */
public final class FormScreenBinding4 implements ViewBinding {
    /**
     * This is the root of the inflated layout, returned by getRoot. It is the view passed to bind,
     * not a child found by id.
     */
    private final LinearLayout rootLayout;

    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final TextView countText;
    public final Spinner categorySpinner;
    /**
     * divider, spacer and separator are typed as plain View, so bind checks only that they exist,
     * not what class they are.
     */
    public final View divider;
    public final CmaCheckableButton choiceOne;
    public final CmaCheckableButton choiceTwo;
    public final CmaCheckableButton choiceThree;
    public final CmaCheckableButton choiceFour;
    public final EditText searchInput;
    public final View spacer;
    public final View separator;
    public final TextView emptyText;
    public final TextView footerText;
    public final TextView helperText;
    public final MaterialToolbar toolbar;
    public final CmaCheckableButton optionOne;
    public final CmaCheckableButton optionTwo;
    public final CmaCheckableButton optionThree;
    public final CmaCheckableButton optionFour;
    public final CmaCheckableButton optionFive;
    public final TextView subtitleText;
    public final RelativeLayout filterPanel;
    /**
     * Each include field wraps the root view of one included row. That row's own children are not
     * fields of this class.
     */
    public final StatsRowBinding4 extraInclude;
    public final StatsRowBinding4 headerInclude;
    public final StatsRowBinding4 filterInclude;
    public final StatsRowBinding4 sortInclude;
    public final StatsRowBinding4 dateInclude;
    public final StatsRowBinding4 rangeInclude;
    public final StatsRowBinding4 statusInclude;
    public final TextView titleText;

    /**
     * Parameters arrive in bind's lookup order, which differs from the order the fields are
     * declared in; the body maps each position to its field. Nine parameters share the
     * CmaCheckableButton type and seven share StatsRowBinding4, so swapping two of them here or at
     * the call site still compiles but wires the wrong view, for example choiceOne's button
     * landing in optionOne.
     */
    private FormScreenBinding4(LinearLayout linearLayout, AppBarLayout appBarLayout, TextView textView, StatsRowBinding4 statsRowBinding4, TextView textView2, View view, StatsRowBinding4 statsRowBinding42, View view2, StatsRowBinding4 statsRowBinding43, TextView textView3, TextView textView4, RelativeLayout relativeLayout, CmaCheckableButton cmaCheckableButton, CmaCheckableButton cmaCheckableButton2, CmaCheckableButton cmaCheckableButton3, CmaCheckableButton cmaCheckableButton4, CmaCheckableButton cmaCheckableButton5, Spinner spinner, CmaCheckableButton cmaCheckableButton6, CmaCheckableButton cmaCheckableButton7, CmaCheckableButton cmaCheckableButton8, CmaCheckableButton cmaCheckableButton9, View view3, StatsRowBinding4 statsRowBinding44, StatsRowBinding4 statsRowBinding45, StatsRowBinding4 statsRowBinding46, LinearLayout linearLayout2, EditText editText, TextView textView5, MaterialToolbar materialToolbar, StatsRowBinding4 statsRowBinding47, TextView textView6) {
        this.rootLayout = linearLayout;
        this.appBar = appBarLayout;
        // The view found under formTitle is stored in titleText.
        this.titleText = textView;
        this.headerInclude = statsRowBinding4;
        this.subtitleText = textView2;
        this.divider = view;
        this.filterInclude = statsRowBinding42;
        this.spacer = view2;
        this.sortInclude = statsRowBinding43;
        this.emptyText = textView3;
        this.countText = textView4;
        this.filterPanel = relativeLayout;
        this.optionOne = cmaCheckableButton;
        this.optionTwo = cmaCheckableButton2;
        this.optionThree = cmaCheckableButton3;
        this.optionFour = cmaCheckableButton4;
        this.optionFive = cmaCheckableButton5;
        this.categorySpinner = spinner;
        this.choiceOne = cmaCheckableButton6;
        this.choiceTwo = cmaCheckableButton7;
        this.choiceThree = cmaCheckableButton8;
        this.choiceFour = cmaCheckableButton9;
        this.separator = view3;
        this.dateInclude = statsRowBinding44;
        this.rangeInclude = statsRowBinding45;
        this.statusInclude = statsRowBinding46;
        this.contentLayout = linearLayout2;
        this.searchInput = editText;
        this.helperText = textView5;
        this.toolbar = materialToolbar;
        this.extraInclude = statsRowBinding47;
        this.footerText = textView6;
    }

    /**
     * Walks the ids in a fixed order, each lookup nested under the previous null check, so the
     * first missing view stops the walk and later ids are never looked up. The throw after the
     * nesting is reached only on such a failure; success returns from the innermost block.
     */
    public static FormScreenBinding4 bind(View view) {
        // i is overwritten before every lookup, so at the throw it holds the id that failed. For
        // example, with appBar, formTitle and headerInclude present but subtitleText missing, the
        // message ends with subtitleText's resource name.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.formTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.headerInclude;
                // Include roots are fetched as plain View and bound at once with
                // StatsRowBinding4.bind. Any exception that call throws propagates from here
                // before later ids are checked, and the missing-view message below is not
                // produced.
                View headerView = ViewBindings.findChildViewById(view, i);
                if (headerView != null) {
                    StatsRowBinding4 headerInclude = StatsRowBinding4.bind(headerView);
                    i = R.id.subtitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.divider;
                        View divider = ViewBindings.findChildViewById(view, i);
                        if (divider != null) {
                            i = R.id.filterInclude;
                            View filterView = ViewBindings.findChildViewById(view, i);
                            if (filterView != null) {
                                StatsRowBinding4 filterInclude = StatsRowBinding4.bind(filterView);
                                i = R.id.spacer;
                                View spacer = ViewBindings.findChildViewById(view, i);
                                if (spacer != null) {
                                    i = R.id.sortInclude;
                                    View sortView = ViewBindings.findChildViewById(view, i);
                                    if (sortView != null) {
                                        StatsRowBinding4 sortInclude = StatsRowBinding4.bind(sortView);
                                        i = R.id.emptyText;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.countText;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.filterPanel;
                                                // A cast throws ClassCastException if the id exists
                                                // but names a view of another class, for example a
                                                // filterPanel that is not a RelativeLayout. The null
                                                // checks do not catch this.
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (relativeLayout != null) {
                                                    i = R.id.optionOne;
                                                    // The five option buttons are checked before the
                                                    // spinner and the four choice buttons. Changing this
                                                    // order changes which id a failure reports when
                                                    // several are missing.
                                                    CmaCheckableButton cmaCheckableButton = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                    if (cmaCheckableButton != null) {
                                                        i = R.id.optionTwo;
                                                        CmaCheckableButton cmaCheckableButton2 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                        if (cmaCheckableButton2 != null) {
                                                            i = R.id.optionThree;
                                                            CmaCheckableButton cmaCheckableButton3 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                            if (cmaCheckableButton3 != null) {
                                                                i = R.id.optionFour;
                                                                CmaCheckableButton cmaCheckableButton4 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                                if (cmaCheckableButton4 != null) {
                                                                    i = R.id.optionFive;
                                                                    CmaCheckableButton cmaCheckableButton5 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                                    if (cmaCheckableButton5 != null) {
                                                                        i = R.id.categorySpinner;
                                                                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
                                                                        if (spinner != null) {
                                                                            i = R.id.choiceOne;
                                                                            CmaCheckableButton cmaCheckableButton6 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                                            if (cmaCheckableButton6 != null) {
                                                                                i = R.id.choiceTwo;
                                                                                CmaCheckableButton cmaCheckableButton7 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                                                if (cmaCheckableButton7 != null) {
                                                                                    i = R.id.choiceThree;
                                                                                    CmaCheckableButton cmaCheckableButton8 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                                                    if (cmaCheckableButton8 != null) {
                                                                                        i = R.id.choiceFour;
                                                                                        CmaCheckableButton cmaCheckableButton9 = (CmaCheckableButton) ViewBindings.findChildViewById(view, i);
                                                                                        if (cmaCheckableButton9 != null) {
                                                                                            i = R.id.separator;
                                                                                            View separator = ViewBindings.findChildViewById(view, i);
                                                                                            if (separator != null) {
                                                                                                i = R.id.dateInclude;
                                                                                                View dateView = ViewBindings.findChildViewById(view, i);
                                                                                                if (dateView != null) {
                                                                                                    StatsRowBinding4 dateInclude = StatsRowBinding4.bind(dateView);
                                                                                                    i = R.id.rangeInclude;
                                                                                                    View rangeView = ViewBindings.findChildViewById(view, i);
                                                                                                    if (rangeView != null) {
                                                                                                        StatsRowBinding4 rangeInclude = StatsRowBinding4.bind(rangeView);
                                                                                                        i = R.id.statusInclude;
                                                                                                        View statusView = ViewBindings.findChildViewById(view, i);
                                                                                                        if (statusView != null) {
                                                                                                            StatsRowBinding4 statusInclude = StatsRowBinding4.bind(statusView);
                                                                                                            i = R.id.contentLayout;
                                                                                                            // contentLayout is a second LinearLayout inside the
                                                                                                            // screen and is separate from the root that getRoot
                                                                                                            // returns.
                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                            if (linearLayout != null) {
                                                                                                                i = R.id.searchInput;
                                                                                                                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                                                                                                if (editText != null) {
                                                                                                                    i = R.id.helperText;
                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.toolbar;
                                                                                                                        // The toolbar comes near the end of the chain, so a
                                                                                                                        // missing toolbar is reported only when every
                                                                                                                        // earlier id was found.
                                                                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (materialToolbar != null) {
                                                                                                                            i = R.id.extraInclude;
                                                                                                                            View extraView = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (extraView != null) {
                                                                                                                                // extraInclude is the last include bound, after the
                                                                                                                                // toolbar, although it is declared first among the
                                                                                                                                // include fields; the declaration order has no
                                                                                                                                // effect on binding.
                                                                                                                                StatsRowBinding4 extraInclude = StatsRowBinding4.bind(extraView);
                                                                                                                                i = R.id.footerText;
                                                                                                                                // footerText is the last check. Its absence is
                                                                                                                                // reported only after every earlier lookup succeeded
                                                                                                                                // and all seven include bindings were already built,
                                                                                                                                // and those bindings are then dropped with the
                                                                                                                                // exception.
                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    // Reached only when all thirty-one lookups
                                                                                                                                    // succeeded. The root itself is cast to
                                                                                                                                    // LinearLayout, so a layout whose root is another
                                                                                                                                    // type fails here with ClassCastException rather
                                                                                                                                    // than the missing-view message. The argument order
                                                                                                                                    // must match the constructor parameters exactly.
                                                                                                                                    return new FormScreenBinding4((LinearLayout) view, appBarLayout, textView, headerInclude, textView2, divider, filterInclude, spacer, sortInclude, textView3, textView4, relativeLayout, cmaCheckableButton, cmaCheckableButton2, cmaCheckableButton3, cmaCheckableButton4, cmaCheckableButton5, spinner, cmaCheckableButton6, cmaCheckableButton7, cmaCheckableButton8, cmaCheckableButton9, separator, dateInclude, rangeInclude, statusInclude, linearLayout, editText, textView5, materialToolbar, extraInclude, textView6);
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
        // getResourceName converts the numeric id left in i into its resource name for the
        // message. The exception type is NullPointerException even though it reports a layout that
        // lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against any
     * container, and the returned view is unattached.
     */
    public static FormScreenBinding4 inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static FormScreenBinding4 inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the inflated
        // root rather than viewGroup; bind needs that root.
        View inflate = layoutInflater.inflate(R.layout.form_screen_3, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it
        // directly. The view is added before bind runs, so if bind throws, the view stays in the
        // parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout that bind received as its root view, not a child looked up by id.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
