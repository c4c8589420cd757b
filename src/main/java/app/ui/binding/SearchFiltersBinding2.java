/*
 * Gives typed access to the search_filters_2 layout, whose NonFocusingScrollView root holds fields
 * grouped by name into first to fourth sections and a toggle section, plus two extra selections, a
 * switch and a trailing view. bind looks up twenty-nine required children one by one and tracks
 * the current id, so a failure names the missing view. It casts the root partway through. The
 * constructor only stores references, the inflate overloads create the tree and pass it to bind,
 * and getRoot returns the scroll view root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;
import com.melrerex.ui.view.NonFocusingScrollView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFiltersBinding2 implements ViewBinding {
    /**
     * Holds the same object as rootScrollView, because bind passes the one cast root for both
     * parameters. This field is private and is what getRoot returns.
     */
    private final NonFocusingScrollView scrollView;

    /**
     * The first-section fields are a button, a FilterSelectionView, a ConstraintLayout Group, a
     * label and a second FilterSelectionView, and bind requires each of them.
     */
    public final MaterialButton firstSectionButton;

    public final FilterSelectionView firstSectionSelection;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view listed in
     * its referenced ids, so changing it can hide several sibling views at once. Which views it
     * lists comes from the layout.
     */
    public final Group firstSectionGroup;

    /**
     * TextView label for the first section; every section in this binding has such a label, and
     * bind requires all of them.
     */
    public final TextView firstSectionLabel;

    /**
     * A second FilterSelectionView in the first section, looked up last among that section's
     * views.
     */
    public final FilterSelectionView firstSectionSecondSelection;

    public final MaterialButton secondSectionButton;

    /**
     * Bound as a plain View with no cast, so any view class under R.id.secondSectionView is
     * accepted.
     */
    public final View secondSectionView;

    /**
     * Sits between secondSectionView and secondSectionGroup in lookup order, so when
     * secondSectionView is missing, bind never learns whether this view exists.
     */
    public final FilterSelectionView secondSectionSelection;

    public final Group secondSectionGroup;

    public final TextView secondSectionLabel;

    public final FilterSelectionView secondSectionSecondSelection;

    /**
     * Public alias of the root, so callers can reach it without getRoot; both root fields refer to
     * one object.
     */
    public final NonFocusingScrollView rootScrollView;

    /**
     * The three buttons are bound separately from the toggle group that follows; bind does not
     * check which container holds them.
     */
    public final MaterialButton toggleFirstButton;

    public final MaterialButton toggleSecondButton;

    public final MaterialButton toggleThirdButton;

    /**
     * A MaterialButtonToggleGroup tracks which of its MaterialButton children are checked and can
     * enforce single selection; this binding only stores it.
     */
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * Cast from the found view like the other Groups, so a different class under
     * R.id.toggleSectionGroup throws ClassCastException instead of the missing-view message.
     */
    public final Group toggleSectionGroup;

    public final TextView toggleSectionLabel;

    /**
     * The third and fourth sections each have four fields (button, selection, Group and label)
     * and, unlike the first two, no second selection.
     */
    public final MaterialButton thirdSectionButton;

    public final FilterSelectionView thirdSectionSelection;

    public final Group thirdSectionGroup;

    public final TextView thirdSectionLabel;

    public final MaterialButton fourthSectionButton;

    public final FilterSelectionView fourthSectionSelection;

    public final Group fourthSectionGroup;

    /**
     * Last of the section fields. After it come the two extra selections, which have no Group or
     * label of their own in this binding.
     */
    public final TextView fourthSectionLabel;

    public final FilterSelectionView firstExtraSelection;

    public final FilterSelectionView secondExtraSelection;

    public final SwitchCompat filterSwitch;

    /**
     * A plain View like secondSectionView and the last lookup in bind, so it can be reported
     * missing only after the other twenty-eight were found.
     */
    public final View trailingView;

    /**
     * Takes thirty-one arguments matching the fields in declaration order. bind's call must keep
     * that order exactly: many neighbouring parameters share a type, so a swap would still compile
     * but bind the wrong views.
     */
    private SearchFiltersBinding2(NonFocusingScrollView scrollView, MaterialButton firstSectionButton, FilterSelectionView firstSectionSelection, Group firstSectionGroup, TextView firstSectionLabel, FilterSelectionView firstSectionSecondSelection, MaterialButton secondSectionButton, View secondSectionView, FilterSelectionView secondSectionSelection, Group secondSectionGroup, TextView secondSectionLabel, FilterSelectionView secondSectionSecondSelection, NonFocusingScrollView rootScrollView, MaterialButton toggleFirstButton, MaterialButton toggleSecondButton, MaterialButton toggleThirdButton, MaterialButtonToggleGroup toggleGroup, Group toggleSectionGroup, TextView toggleSectionLabel, MaterialButton thirdSectionButton, FilterSelectionView thirdSectionSelection, Group thirdSectionGroup, TextView thirdSectionLabel, MaterialButton fourthSectionButton, FilterSelectionView fourthSectionSelection, Group fourthSectionGroup, TextView fourthSectionLabel, FilterSelectionView firstExtraSelection, FilterSelectionView secondExtraSelection, SwitchCompat filterSwitch, View trailingView) {
        this.scrollView = scrollView;
        this.firstSectionButton = firstSectionButton;
        this.firstSectionSelection = firstSectionSelection;
        this.firstSectionGroup = firstSectionGroup;
        this.firstSectionLabel = firstSectionLabel;
        this.firstSectionSecondSelection = firstSectionSecondSelection;
        this.secondSectionButton = secondSectionButton;
        this.secondSectionView = secondSectionView;
        this.secondSectionSelection = secondSectionSelection;
        this.secondSectionGroup = secondSectionGroup;
        this.secondSectionLabel = secondSectionLabel;
        this.secondSectionSecondSelection = secondSectionSecondSelection;
        this.rootScrollView = rootScrollView;
        this.toggleFirstButton = toggleFirstButton;
        this.toggleSecondButton = toggleSecondButton;
        this.toggleThirdButton = toggleThirdButton;
        this.toggleGroup = toggleGroup;
        this.toggleSectionGroup = toggleSectionGroup;
        this.toggleSectionLabel = toggleSectionLabel;
        this.thirdSectionButton = thirdSectionButton;
        this.thirdSectionSelection = thirdSectionSelection;
        this.thirdSectionGroup = thirdSectionGroup;
        this.thirdSectionLabel = thirdSectionLabel;
        this.fourthSectionButton = fourthSectionButton;
        this.fourthSectionSelection = fourthSectionSelection;
        this.fourthSectionGroup = fourthSectionGroup;
        this.fourthSectionLabel = fourthSectionLabel;
        this.firstExtraSelection = firstExtraSelection;
        this.secondExtraSelection = secondExtraSelection;
        this.filterSwitch = filterSwitch;
        this.trailingView = trailingView;
    }

    /**
     * The nested ifs form a chain of twenty-nine lookups, and each runs only when the previous one
     * succeeded. id holds the id of the lookup in progress, so falling out of the chain leaves it
     * at the first missing view. Adding a view means adding a level at the matching position and a
     * matching constructor argument.
     */
    public static SearchFiltersBinding2 bind(View view) {
        int id = R.id.firstSectionButton;
        // findChildViewById searches the views inside the root and returns null when the id is not
        // found there; that null result drives each branch below.
        MaterialButton firstSectionButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if(firstSectionButton != null) {
            id = R.id.firstSectionSelection;
            FilterSelectionView firstSectionSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
            // Each selection is cast to FilterSelectionView, so a view of another class under that
            // id fails with ClassCastException at the cast, not with the missing-view message.
            if(firstSectionSelection != null) {
                id = R.id.firstSectionGroup;
                Group firstSectionGroup = (Group)ViewBindings.findChildViewById(view, id);
                if(firstSectionGroup != null) {
                    id = R.id.firstSectionLabel;
                    TextView firstSectionLabel = (TextView)ViewBindings.findChildViewById(view, id);
                    if(firstSectionLabel != null) {
                        id = R.id.firstSectionSecondSelection;
                        FilterSelectionView firstSectionSecondSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                        if(firstSectionSecondSelection != null) {
                            id = R.id.secondSectionButton;
                            MaterialButton secondSectionButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                            if(secondSectionButton != null) {
                                id = R.id.secondSectionView;
                                View secondSectionView = ViewBindings.findChildViewById(view, id);
                                if(secondSectionView != null) {
                                    id = R.id.secondSectionSelection;
                                    FilterSelectionView secondSectionSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                                    if(secondSectionSelection != null) {
                                        id = R.id.secondSectionGroup;
                                        Group secondSectionGroup = (Group)ViewBindings.findChildViewById(view, id);
                                        if(secondSectionGroup != null) {
                                            id = R.id.secondSectionLabel;
                                            TextView secondSectionLabel = (TextView)ViewBindings.findChildViewById(view, id);
                                            if(secondSectionLabel != null) {
                                                id = R.id.secondSectionSecondSelection;
                                                FilterSelectionView secondSectionSecondSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                                                if(secondSectionSecondSelection != null) {
                                                    // The root is cast here, after the first eleven
                                                    // lookups and before the toggle ones. A root of
                                                    // another type therefore raises ClassCastException
                                                    // only when those eleven views exist; if one of them
                                                    // is missing, the NullPointerException comes first.
                                                    // The cast value is reused for both root parameters.
                                                    NonFocusingScrollView rootScrollView = (NonFocusingScrollView)view;
                                                    id = R.id.toggleFirstButton;
                                                    MaterialButton toggleFirstButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                                                    if(toggleFirstButton != null) {
                                                        id = R.id.toggleSecondButton;
                                                        MaterialButton toggleSecondButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                                                        if(toggleSecondButton != null) {
                                                            id = R.id.toggleThirdButton;
                                                            MaterialButton toggleThirdButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                                                            if(toggleThirdButton != null) {
                                                                id = R.id.toggleGroup;
                                                                // The toggle group is looked up after its three
                                                                // buttons, so if a button is also missing, only that
                                                                // button's id is reported.
                                                                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup)ViewBindings.findChildViewById(view, id);
                                                                if(toggleGroup != null) {
                                                                    id = R.id.toggleSectionGroup;
                                                                    Group toggleSectionGroup = (Group)ViewBindings.findChildViewById(view, id);
                                                                    if(toggleSectionGroup != null) {
                                                                        id = R.id.toggleSectionLabel;
                                                                        TextView toggleSectionLabel = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if(toggleSectionLabel != null) {
                                                                            // Start of the third section; a failure from here on
                                                                            // can be reported only once every toggle-section
                                                                            // view was found.
                                                                            id = R.id.thirdSectionButton;
                                                                            MaterialButton thirdSectionButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                                                                            if(thirdSectionButton != null) {
                                                                                id = R.id.thirdSectionSelection;
                                                                                FilterSelectionView thirdSectionSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                                                                                if(thirdSectionSelection != null) {
                                                                                    id = R.id.thirdSectionGroup;
                                                                                    Group thirdSectionGroup = (Group)ViewBindings.findChildViewById(view, id);
                                                                                    if(thirdSectionGroup != null) {
                                                                                        id = R.id.thirdSectionLabel;
                                                                                        TextView thirdSectionLabel = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                        if(thirdSectionLabel != null) {
                                                                                            id = R.id.fourthSectionButton;
                                                                                            MaterialButton fourthSectionButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                                                                                            if(fourthSectionButton != null) {
                                                                                                id = R.id.fourthSectionSelection;
                                                                                                FilterSelectionView fourthSectionSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                                                                                                if(fourthSectionSelection != null) {
                                                                                                    id = R.id.fourthSectionGroup;
                                                                                                    Group fourthSectionGroup = (Group)ViewBindings.findChildViewById(view, id);
                                                                                                    if(fourthSectionGroup != null) {
                                                                                                        id = R.id.fourthSectionLabel;
                                                                                                        TextView fourthSectionLabel = (TextView)ViewBindings.findChildViewById(view, id);
                                                                                                        if(fourthSectionLabel != null) {
                                                                                                            id = R.id.firstExtraSelection;
                                                                                                            FilterSelectionView firstExtraSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                                                                                                            if(firstExtraSelection != null) {
                                                                                                                id = R.id.secondExtraSelection;
                                                                                                                FilterSelectionView secondExtraSelection = (FilterSelectionView)ViewBindings.findChildViewById(view, id);
                                                                                                                if(secondExtraSelection != null) {
                                                                                                                    // Cast to SwitchCompat, so a view of an unrelated
                                                                                                                    // class under R.id.filterSwitch raises
                                                                                                                    // ClassCastException instead of the usual
                                                                                                                    // missing-view message.
                                                                                                                    id = R.id.filterSwitch;
                                                                                                                    SwitchCompat filterSwitch = (SwitchCompat)ViewBindings.findChildViewById(view, id);
                                                                                                                    if(filterSwitch != null) {
                                                                                                                        id = R.id.trailingView;
                                                                                                                        View trailingView = ViewBindings.findChildViewById(view, id);
                                                                                                                        if(trailingView != null) {
                                                                                                                            // rootScrollView is passed first and again in
                                                                                                                            // thirteenth position, filling both scrollView and
                                                                                                                            // rootScrollView.
                                                                                                                            return new SearchFiltersBinding2(rootScrollView, firstSectionButton, firstSectionSelection, firstSectionGroup, firstSectionLabel, firstSectionSecondSelection, secondSectionButton, secondSectionView, secondSectionSelection, secondSectionGroup, secondSectionLabel, secondSectionSecondSelection, rootScrollView, toggleFirstButton, toggleSecondButton, toggleThirdButton, toggleGroup, toggleSectionGroup, toggleSectionLabel, thirdSectionButton, thirdSectionSelection, thirdSectionGroup, thirdSectionLabel, fourthSectionButton, fourthSectionSelection, fourthSectionGroup, fourthSectionLabel, firstExtraSelection, secondExtraSelection, filterSwitch, trailingView);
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
        // Reached only when some lookup returned null, and id is the one that failed. For example,
        // if every view through the toggle section exists but the third-section button does not,
        // the message names R.id.thirdSectionButton.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Inflates without a parent, so the root gets no layout params until it is added to a
     * container.
     */
    public static SearchFiltersBinding2 inflate(LayoutInflater inflater) {
        return SearchFiltersBinding2.inflate(inflater, null, false);
    }

    public static SearchFiltersBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent with attach false, so the root's layout attributes are
        // resolved against it, and addView attaches the root only when requested. A true
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.search_filters_2, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return SearchFiltersBinding2.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public NonFocusingScrollView getRoot() {
        return this.scrollView;
    }
}
