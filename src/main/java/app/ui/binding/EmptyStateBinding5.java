/*
 * Binds the icon, divider, error view, list and text of an empty state layout whose root is a
 * ConstraintLayout. inflate creates the views and passes the root to bind. bind looks up each
 * child by ID in one fixed order and builds the binding only when all five are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding5 implements ViewBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private EmptyStateBinding5(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull View view, @NonNull ErrorView errorView, @NonNull EmptyViewRecyclerView emptyViewRecyclerView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.iconView = imageView;
        this.dividerView = view;
        this.errorView = errorView;
        this.recyclerView = emptyViewRecyclerView;
        this.textView = textView;
    }

    @NonNull
    public static EmptyStateBinding5 bind(@NonNull View view) {
        // The layout ID emptyStateIcon is stored in the field iconView; a rename on either side
        // must keep this mapping in step.
        int id = R.id.emptyStateIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.dividerView;
            // The divider is taken as a plain View with no cast, so any view type under this ID is
            // accepted.
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = R.id.errorView;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
                if (errorView != null) {
                    id = R.id.recyclerView;
                    EmptyViewRecyclerView emptyViewRecyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, id);
                    if (emptyViewRecyclerView != null) {
                        id = R.id.textView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // Constructor arguments follow lookup order, not field declaration
                            // order, and the root cast requires a ConstraintLayout.
                            return new EmptyStateBinding5((ConstraintLayout) view, imageView, dividerView, errorView, emptyViewRecyclerView, textView);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names the first absent view. For instance, a
        // missing recyclerView leaves id at R.id.recyclerView after three successful lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static EmptyStateBinding5 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding5 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view equal to the
        // layout root, which bind then casts.
        View root = layoutInflater.inflate(R.layout.empty_state_2, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup. The root is attached before bind, so
        // it stays attached if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
