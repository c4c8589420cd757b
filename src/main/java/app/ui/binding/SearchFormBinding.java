/*
 * Gives typed access to six required children of the search_form layout, rooted at a
 * ConstraintLayout: three EditText fields, two Spinner views and an ImageView. inflate creates the
 * layout and forwards the root to bind. bind looks up searchField, typeSpinner, priceField,
 * searchIcon, sortSpinner and queryField in that order and throws naming the first that is absent.
 * The private constructor is called only by bind, after all six lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class SearchFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText searchField;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final EditText priceField;

    /**
     * Holds the ImageView with id searchIcon.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Spinner sortSpinner;

    @NonNull
    public final EditText queryField;

    /**
     * Parameters of the same type sit side by side, so the argument order in bind must match this
     * list exactly for each field to get its own view.
     */
    private SearchFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchField,
                              @NonNull Spinner typeSpinner, @NonNull EditText priceField,
                              @NonNull ImageView iconView, @NonNull Spinner sortSpinner,
                              @NonNull EditText queryField) {
        this.rootView = rootView;
        this.searchField = searchField;
        this.typeSpinner = typeSpinner;
        this.priceField = priceField;
        this.iconView = iconView;
        this.sortSpinner = sortSpinner;
        this.queryField = queryField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the form comes back detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.searchField;
            // Each generic lookup result is cast on assignment, so a view of another class under
            // searchField throws ClassCastException here instead of taking the break.
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            id = R.id.priceField;
            EditText priceField = ViewBindings.findChildViewById(rootView, id);
            if (priceField == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.sortSpinner;
            Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
            if (sortSpinner == null) {
                break missingId;
            }

            id = R.id.queryField;
            EditText queryField = ViewBindings.findChildViewById(rootView, id);
            if (queryField == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a ConstraintLayout or
            // the cast throws.
            return new SearchFormBinding((ConstraintLayout) rootView, searchField, typeSpinner,
                    priceField, iconView, sortSpinner, queryField);
        }
        // If both priceField and queryField are absent, the priceField lookup breaks first, so id
        // and the message name priceField.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
