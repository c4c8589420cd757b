/*
 * Binds the stats layout, whose ConstraintLayout root holds four value text views, two labels and
 * two MaterialButtons. bind resolves and checks the four text views, then the constructor resolves
 * the remaining four views itself from root, so an instance requires all eight. A missing view
 * ends in a NullPointerException either way, but bind's messages carry the resource name while the
 * constructor's carry fixed text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class StatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final com.google.android.material.button.MaterialButton forSaleButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton forLeaseButton;

    @NonNull
    public final android.widget.TextView firstLabel;

    @NonNull
    public final android.widget.TextView secondLabel;

    private StatsBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // These four lookups run in the constructor after the first four fields are set, each
        // through requireNonNull, so a failure here throws after bind's checks have already
        // passed. Result types are inferred from the fields, so a view of another class throws
        // ClassCastException on assignment.
        this.forSaleButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.forSaleButton),
                "Missing required view with ID: forSaleButton");
        this.forLeaseButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.forLeaseButton),
                "Missing required view with ID: forLeaseButton");
        // The labels use camel-case IDs such as firstLabel, while bind uses snake-case IDs such as
        // first_text; the layout must declare each ID exactly as written.
        this.firstLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.firstLabel),
                "Missing required view with ID: firstLabel");
        this.secondLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.secondLabel),
                "Missing required view with ID: secondLabel");
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static StatsBinding inflateAttached(@NonNull LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent) {
        // Unattached inflation keeps the returned view the ConstraintLayout root, which both bind
        // and the constructor search.
        View view = inflater.inflate(R.layout.stats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static StatsBinding bind(@NonNull View view) {
        // Only the four text views are checked here; the buttons and labels are left to the
        // constructor.
        int id;
        id = R.id.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.second_text;
        TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.third_text;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(view, id);
        if (thirdText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.fourth_text;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(view, id);
        if (fourthText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Requires a ConstraintLayout root; the constructor then searches that same root for the
        // remaining views.
        return new StatsBinding((ConstraintLayout) view, firstText, secondText, thirdText, fourthText);
    }
}
