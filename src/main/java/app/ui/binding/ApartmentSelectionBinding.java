/*
 * Gives typed access to the four required child views of the apartment_selection_2 layout, so
 * callers need no lookups of their own. Both inflate overloads create the layout and pass its root
 * to bind. bind finds divider, title, fromSelection and toSelection in that order, then either
 * builds the holder or throws naming the first id it could not find. The constructor is private
 * and only bind calls it, so every instance has all fields set and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.explore.apartments.search.ApartmentSelectionView;

import com.melrerex.androidapp.R;

public final class ApartmentSelectionBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which returns it as a ConstraintLayout rather
     * than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    /**
     * Holds the view with id title; the field name and the id differ.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ApartmentSelectionView fromSelection;

    @NonNull
    public final ApartmentSelectionView toSelection;

    private ApartmentSelectionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View dividerView, @NonNull TextView emptyText,
                                      @NonNull ApartmentSelectionView fromSelection,
                                      @NonNull ApartmentSelectionView toSelection) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.emptyText = emptyText;
        this.fromSelection = fromSelection;
        this.toSelection = toSelection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApartmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes give it no layout params and
        // nothing is attached, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false, so the call returns the new root rather than parent; a non-null
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.apartment_selection_2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApartmentSelectionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.divider;
            // The generic result is cast to the variable's type on assignment, so a view of
            // another class under this id throws ClassCastException instead of breaking out.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.fromSelection;
            ApartmentSelectionView fromSelection = ViewBindings.findChildViewById(rootView, id);
            if (fromSelection == null) {
                break missingId;
            }

            id = R.id.toSelection;
            ApartmentSelectionView toSelection = ViewBindings.findChildViewById(rootView, id);
            if (toSelection == null) {
                break missingId;
            }

            return new ApartmentSelectionBinding((ConstraintLayout) rootView, dividerView,
                    emptyText, fromSelection, toSelection);
        }
        // Reached only through a break, with id holding the first id that failed: if title and
        // toSelection are both absent, the message names title, in getResourceName's
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
