/*
 * Ties the views of the mortgage_center_fragment_home layout to final fields. These are a
 * LinearLayout root plus four text views, an image, three buttons, a list, a progress bar, an
 * error view, a refresh layout and a scroll view. Either inflate overload leads into bind, which
 * checks the thirteen child ids in a fixed order. bind either constructs the object with all of
 * them or throws on the first missing one. The constructor is private, so instances come only from
 * inflate or bind, and callers then use the fields directly.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of mortgage_center_fragment_home. Every view is required: bind throws if one is absent.
 */
public final class MortgageCenterFragmentHomeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView bodyText;

    @NonNull
    public final android.widget.ImageView emptyImage;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;

    @NonNull
    public final android.widget.TextView sectionText;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final com.google.android.material.button.MaterialButton tertiaryButton;

    /**
     * Assigns each argument to the field of the same name. Arguments arrive in the same
     * alphabetical order bind uses for its lookups, so a new view must be added to the field list,
     * the parameter list, a lookup and the final constructor call together.
     */
    private MortgageCenterFragmentHomeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView bodyText, @NonNull android.widget.ImageView emptyImage, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.google.android.material.button.MaterialButton primaryButton, @NonNull android.widget.ProgressBar progressBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView sectionText, @NonNull android.widget.TextView statusText, @NonNull android.widget.TextView subtitleText, @NonNull com.google.android.material.button.MaterialButton tertiaryButton) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.emptyImage = emptyImage;
        this.errorView = errorView;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.sectionText = sectionText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // The same object that was passed to bind, typed as the LinearLayout that the cast in bind
        // requires.
        return rootView;
    }

    @NonNull
    public static MortgageCenterFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result stands alone until the caller
        // attaches getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MortgageCenterFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and calling addView separately means root is always the layout's own
        // root, which bind casts and searches; inflate with true would hand back parent instead. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.mortgage_center_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MortgageCenterFragmentHomeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Thirteen lookups follow, one per public field, and only the first missing id is
            // reported. If statusText and tertiaryButton are both absent, the block breaks at
            // statusText, and tertiaryButton is reported only after statusText is restored and
            // bind runs again.
            id = R.id.bodyText;
            android.widget.TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.emptyImage;
            // emptyImage is typed ImageView; a view with this id but of another class throws
            // ClassCastException at this assignment instead of reaching the missing-view message.
            android.widget.ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.sectionText;
            android.widget.TextView sectionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionText == null) {
                break missingId;
            }

            id = R.id.statusText;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            com.google.android.material.button.MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            // All thirteen checks have passed; only the LinearLayout cast on rootView can still
            // fail here, with ClassCastException.
            return new MortgageCenterFragmentHomeBinding((android.widget.LinearLayout) rootView, bodyText, emptyImage, errorView, primaryButton, progressBar, recyclerView, refreshLayout, scrollView, secondaryButton, sectionText, statusText, subtitleText, tertiaryButton);
        }
        // Runs after any break. With id set to R.id.primaryButton, for example, the exception
        // reads the fixed prefix followed by that id's resource name in package:id/primaryButton
        // form, so a crash log names the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
