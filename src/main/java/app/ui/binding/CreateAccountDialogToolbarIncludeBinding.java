/*
 * Binds the create_account_dialog_toolbar_include layout, requiring one descendant,
 * scrollViewLayout, under a LinearLayout root. CreateAccountDialogBinding reaches it by passing
 * the view found under its toolbarInclude id to bind here, so a missing scrollViewLayout aborts
 * that parent's bind as well.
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
 * Holds the views of create_account_dialog_toolbar_include. Every view is required: bind throws if one is absent.
 */
public final class CreateAccountDialogToolbarIncludeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Resolved by id anywhere below the root, not necessarily as a direct child.
     */
    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    private CreateAccountDialogToolbarIncludeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout scrollViewLayout) {
        this.rootView = rootView;
        this.scrollViewLayout = scrollViewLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateAccountDialogToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateAccountDialogToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets attachToRoot false so the returned view is the layout's own root
        // rather than the parent; attaching happens only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.create_account_dialog_toolbar_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateAccountDialogToolbarIncludeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // With a single lookup, reaching the code after this block always means scrollViewLayout
        // was absent, and its name goes into the exception.
        missingId: {
            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            return new CreateAccountDialogToolbarIncludeBinding((android.widget.LinearLayout) rootView, scrollViewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
