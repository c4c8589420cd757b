/*
 * Binds the create_account_dialog_footer_include layout: a LinearLayout root and six descendant
 * views with ids providerButton1 through providerButton6, each held as a plain View. bind checks
 * the six ids in numeric order and either returns a complete binding or throws naming the first
 * absent id. CreateAccountDialogBinding.bind calls this bind on the view it finds under
 * footerInclude, so a failure here surfaces through that parent's bind.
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
 * Holds the views of create_account_dialog_footer_include. Every view is required: bind throws if one is absent.
 */
public final class CreateAccountDialogFooterIncludeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as View, so callers get no button-specific API without a cast of their own; the same
     * holds for the other five.
     */
    @NonNull
    public final android.view.View providerButton1;

    @NonNull
    public final android.view.View providerButton2;

    @NonNull
    public final android.view.View providerButton3;

    @NonNull
    public final android.view.View providerButton4;

    @NonNull
    public final android.view.View providerButton5;

    @NonNull
    public final android.view.View providerButton6;

    /**
     * Private; only bind calls it, after all six views were found.
     */
    private CreateAccountDialogFooterIncludeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View providerButton1, @NonNull android.view.View providerButton2, @NonNull android.view.View providerButton3, @NonNull android.view.View providerButton4, @NonNull android.view.View providerButton5, @NonNull android.view.View providerButton6) {
        this.rootView = rootView;
        this.providerButton1 = providerButton1;
        this.providerButton2 = providerButton2;
        this.providerButton3 = providerButton3;
        this.providerButton4 = providerButton4;
        this.providerButton5 = providerButton5;
        this.providerButton6 = providerButton6;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAccountDialogFooterIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and attaches afterwards only on request; a true attachToParent
     * needs a non-null parent.
     */
    @NonNull
    public static CreateAccountDialogFooterIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_account_dialog_footer_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateAccountDialogFooterIncludeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Example: with providerButton3 absent, ids 1 and 2 resolve, the break leaves id at
        // R.id.providerButton3, and 4 to 6 are never searched.
        missingId: {
            id = R.id.providerButton1;
            // findChildViewById searches all of rootView's descendants, so a button nested deeper
            // inside the include still resolves.
            android.view.View providerButton1 = ViewBindings.findChildViewById(rootView, id);
            if (providerButton1 == null) {
                break missingId;
            }

            id = R.id.providerButton2;
            android.view.View providerButton2 = ViewBindings.findChildViewById(rootView, id);
            if (providerButton2 == null) {
                break missingId;
            }

            id = R.id.providerButton3;
            android.view.View providerButton3 = ViewBindings.findChildViewById(rootView, id);
            if (providerButton3 == null) {
                break missingId;
            }

            id = R.id.providerButton4;
            android.view.View providerButton4 = ViewBindings.findChildViewById(rootView, id);
            if (providerButton4 == null) {
                break missingId;
            }

            id = R.id.providerButton5;
            android.view.View providerButton5 = ViewBindings.findChildViewById(rootView, id);
            if (providerButton5 == null) {
                break missingId;
            }

            id = R.id.providerButton6;
            android.view.View providerButton6 = ViewBindings.findChildViewById(rootView, id);
            if (providerButton6 == null) {
                break missingId;
            }

            // The root cast runs only after the six lookups, so a non-LinearLayout root fails with
            // ClassCastException instead of the missing-view message.
            return new CreateAccountDialogFooterIncludeBinding((android.widget.LinearLayout) rootView, providerButton1, providerButton2, providerButton3, providerButton4, providerButton5, providerButton6);
        }
        // Converts the last id tried into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
