/*
 * Holds typed references to the views of the constraint_barrier layout: a ConstraintLayout root
 * with four TextViews and a Barrier. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by id and builds the binding only when all five are found. The fields are final
 * and set once, so a binding keeps the views that were found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintBarrierBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ConstraintBarrierBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView firstText, @NonNull final Barrier barrier, @NonNull final TextView secondText, @NonNull final TextView thirdText, @NonNull final TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.barrier = barrier;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintBarrierBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintBarrierBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // False is passed to the inflater even when attaching: a given parent only supplies
        // LayoutParams, and the attach happens below through addView. With attachToParent true, a
        // null parent makes addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.constraint_barrier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintBarrierBinding bind(@NonNull final View rootView) {
        // Ids are checked in a fixed order, firstText, barrier, secondText, thirdText, fourthText,
        // and the first missing one ends the lookup, so the exception names that view even if
        // later ones are also absent.
        final int firstTextId = R.id.firstText;
        final TextView firstText = ViewBindings.findChildViewById(rootView, firstTextId);
        if (firstText != null) {
            final int barrierId = R.id.barrier;
            final Barrier barrier = ViewBindings.findChildViewById(rootView, barrierId);
            if (barrier != null) {
                final int secondTextId = R.id.secondText;
                final TextView secondText = ViewBindings.findChildViewById(rootView, secondTextId);
                if (secondText != null) {
                    final int thirdTextId = R.id.thirdText;
                    final TextView thirdText = ViewBindings.findChildViewById(rootView, thirdTextId);
                    if (thirdText != null) {
                        final int fourthTextId = R.id.fourthText;
                        final TextView fourthText = ViewBindings.findChildViewById(rootView, fourthTextId);
                        if (fourthText != null) {
                            // The cast requires a ConstraintLayout root; any other root type
                            // throws ClassCastException here, after every child was found.
                            return new ConstraintBarrierBinding((ConstraintLayout) rootView, firstText, barrier, secondText, thirdText, fourthText);
                        }
                        return missingView(rootView, fourthTextId);
                    }
                    return missingView(rootView, thirdTextId);
                }
                return missingView(rootView, secondTextId);
            }
            return missingView(rootView, barrierId);
        }
        return missingView(rootView, firstTextId);
    }

    // Fails with the resource name of the first required view that is absent.
    private static ConstraintBarrierBinding missingView(final View rootView, final int id) {
        // getResourceName gives the package:type/entry form of the id, which the message shows.
        // The method never returns normally; its return type lets each branch in bind end with a
        // return statement.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
