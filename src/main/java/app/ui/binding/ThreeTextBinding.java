/*
 * Binds the three_text layout, a ConstraintLayout with three text views and a badge view, to typed
 * fields. bind finds the three texts in order and the constructor finds the badge, so a binding
 * exists only when all four are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ThreeTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Not passed by bind but found in the constructor. A missing badge throws NullPointerException
     * with the short name "badge" rather than a resource name.
     */
    @androidx.annotation.NonNull
    public final android.view.View badge;

    private ThreeTextBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.badge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.badge),
                "Missing required view with ID: badge");
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Fields and IDs differ: firstText comes from startText, secondText from iconView and
     * thirdText from endText. A null lookup breaks to the throw with viewId naming that child, and
     * the root must be a ConstraintLayout for the final cast.
     */
    public static ThreeTextBinding bind(View view) {
        int viewId = R.id.startText;
        missingId: {
        TextView firstText = ViewBindings.findChildViewById(view, viewId);
        if (firstText == null) {
            break missingId;
        }
        viewId = R.id.iconView;
        TextView secondText = ViewBindings.findChildViewById(view, viewId);
        if (secondText == null) {
            break missingId;
        }
        viewId = R.id.endText;
        TextView thirdText = ViewBindings.findChildViewById(view, viewId);
        if (thirdText == null) {
            break missingId;
        }
        return new ThreeTextBinding((ConstraintLayout) view, firstText, secondText, thirdText);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters. addView runs when attachToParent is true and
        // then needs a non-null parent.
        View view = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
