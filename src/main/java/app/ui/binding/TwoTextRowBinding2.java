/*
 * Gives typed access to two required TextViews, firstText and secondText, in the
 * two_text_row_binding2 layout under a LinearLayout root. inflate builds the view and passes it to
 * bind, which looks up both by id and returns a binding only when both exist.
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
 * Holds the views of two_text_row_binding2. Every view is required: bind throws if one is absent.
 */
public final class TwoTextRowBinding2 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView firstText;

    @NonNull
    public final android.widget.TextView secondText;

    /**
     * Both text arguments are TextViews, so swapping them in the call from bind compiles but
     * reverses which field points at which view.
     */
    private TwoTextRowBinding2(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView firstText, @NonNull android.widget.TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params while false leaves attaching to the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.two_text_row_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextRowBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run firstText then secondText, so if both are absent the exception names
        // firstText.
        missingId: {
            id = R.id.firstText;
            android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both lookups, so a wrong root class throws
            // ClassCastException only once both children were found.
            return new TwoTextRowBinding2((android.widget.LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
