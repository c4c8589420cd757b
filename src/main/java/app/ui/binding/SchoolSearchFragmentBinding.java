/*
 * Binds school_search_fragment: a FrameLayout root with an AutoCompleteTextView, a MaterialButton,
 * a LinearLayout and a MaterialToolbar, all required. Both inflate overloads route through bind.
 * bind checks the four ids in a fixed order and builds the binding only after all are found; the
 * first absent id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of school_search_fragment. Every view is required: bind throws if one is absent.
 */
public final class SchoolSearchFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * Typed as AutoCompleteTextView, so the view with this id must be one or a subclass of one, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final android.widget.AutoCompleteTextView addressEditText;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private SchoolSearchFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.AutoCompleteTextView addressEditText, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.widget.LinearLayout mainLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addressEditText = addressEditText;
        this.clearButton = clearButton;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root the inflated FrameLayout; parent provides layout params only.
        View root = inflater.inflate(R.layout.school_search_fragment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolSearchFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.addressEditText;
            android.widget.AutoCompleteTextView addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // toolbar is searched last. If both mainLayout and toolbar are absent, the message
            // names mainLayout and the toolbar is never looked up.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new SchoolSearchFragmentBinding((android.widget.FrameLayout) rootView, addressEditText, clearButton, mainLayout, toolbar);
        }
        // Reached only through a break; resolves the stored id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
