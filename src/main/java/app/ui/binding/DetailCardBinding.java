/*
 * Holds typed references to the views of the detail_card layout so callers need not look them up
 * one by one. Either inflate overload creates the layout and hands its root to bind, which looks
 * up each required child by ID and only then builds the binding through the private constructor;
 * bind can also be called directly on a view that is already inflated. The fields are final and
 * set once, so a binding stays tied to the view tree it was made from. A missing child or a root
 * that is not a ConstraintLayout makes bind throw rather than return a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final TextView label5;

    /**
     * Private so that instances come only from bind, after every view passed here has already been
     * checked for null.
     */
    private DetailCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView title,
            @NonNull final ImageView icon, @NonNull final Barrier topBarrier,
            @NonNull final TextView label1, @NonNull final TextView label2,
            @NonNull final TextView label3, @NonNull final TextView label4,
            @NonNull final Barrier bottomBarrier, @NonNull final TextView label5) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.topBarrier = topBarrier;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.bottomBarrier = bottomBarrier;
        this.label5 = label5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // while still returning the inflated view itself, which bind needs as its root; attaching
        // is done separately below. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull final View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // nesting falls through to the throw with that ID. Example: if cardTitle and icon are
        // found but topBarrier is not, id equals R.id.topBarrier and the message names that
        // resource.
        int id;
        id = R.id.cardTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.topBarrier;
                Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
                if (topBarrier != null) {
                    id = R.id.label1;
                    TextView label1 = ViewBindings.findChildViewById(rootView, id);
                    if (label1 != null) {
                        id = R.id.label2;
                        TextView label2 = ViewBindings.findChildViewById(rootView, id);
                        if (label2 != null) {
                            id = R.id.label3;
                            TextView label3 = ViewBindings.findChildViewById(rootView, id);
                            if (label3 != null) {
                                id = R.id.label4;
                                TextView label4 = ViewBindings.findChildViewById(rootView, id);
                                if (label4 != null) {
                                    id = R.id.bottomBarrier;
                                    Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomBarrier != null) {
                                        id = R.id.label5;
                                        TextView label5 = ViewBindings.findChildViewById(rootView, id);
                                        if (label5 != null) {
                                            // The cast requires the root view itself to be a
                                            // ConstraintLayout; any other root type raises
                                            // ClassCastException here.
                                            return new DetailCardBinding((ConstraintLayout) rootView, title,
                                                    icon, topBarrier, label1, label2, label3, label4, bottomBarrier,
                                                    label5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
