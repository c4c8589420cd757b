/*
 * Gives typed access to the views of the button_list layout. inflate builds the view tree and
 * hands its root to bind, which finds a button and a list inside it and returns both together with
 * the root. Each public field is final, so a binding always refers to the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonListBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final MaterialButton button;

    public final RecyclerView recyclerView;

    private ButtonListBinding(
            final LinearLayout rootLayout,
            final MaterialButton button,
            final RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static ButtonListBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonListBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing parent while attaching false lets the inflater give the root layout params that
        // suit parent; attaching is done by hand below, if at all.
        final View root = inflater.inflate(R.layout.button_list, parent, false);
        // With attachToParent true and a null parent, the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return ButtonListBinding.bind(root);
    }

    public static ButtonListBinding bind(final View rootView) {
        // id always holds the last ID tried, so when a lookup returns null the message below names
        // that view; for example, a missing list reports the recyclerView resource name and not
        // listButton.
        int id = R.id.listButton;
        final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The cast requires a LinearLayout root; any other root type throws
                // ClassCastException even after both children were found.
                return new ButtonListBinding(
                        (LinearLayout) rootView,
                        button,
                        recyclerView
                );
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
