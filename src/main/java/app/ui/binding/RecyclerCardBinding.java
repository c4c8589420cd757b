/*
 * Binds the recycler_card layout, a ConstraintLayout root with a label TextView and a
 * RecyclerView. Each inflate overload loads the layout and passes the root to bind, which looks up
 * both children and builds the binding only when both exist, otherwise throwing through
 * missingView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * Filled from the id recyclerView, so the layout must keep that id even though the field is
     * named list.
     */
    @NonNull
    public final RecyclerView list;

    private RecyclerCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView label, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.label = label;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent gives LayoutParams only; addView below attaches, and needs a non-null parent
        // when attachToParent is true.
        final View root = inflater.inflate(R.layout.recycler_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerCardBinding bind(@NonNull final View rootView) {
        // The label is checked first, so if both views are missing the exception names label.
        final int labelId = R.id.label;
        final TextView label = ViewBindings.findChildViewById(rootView, labelId);
        if (label != null) {
            final int listId = R.id.recyclerView;
            final RecyclerView list = ViewBindings.findChildViewById(rootView, listId);
            if (list != null) {
                // A root that is not a ConstraintLayout throws ClassCastException at this cast.
                return new RecyclerCardBinding((ConstraintLayout) rootView, label, list);
            }
            return missingView(rootView, listId);
        }
        return missingView(rootView, labelId);
    }

    // Fails with the resource name of the first required view that is absent.
    private static RecyclerCardBinding missingView(final View rootView, final int id) {
        // Throws NullPointerException with the id's package:type/entry name; its return type lets
        // bind end each branch with return.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
