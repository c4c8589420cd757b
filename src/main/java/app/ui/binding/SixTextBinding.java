/*
 * Binds the six_text layout, a LinearLayout holding six text views, to the fields firstText
 * through sixthText. Both inflate overloads create the view and hand it to bind. bind looks the
 * texts up in order and either returns a full binding or throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class SixTextBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final TextView fifthText;

    public final TextView firstText;

    public final TextView fourthText;

    public final TextView secondText;

    public final TextView sixthText;

    public final TextView thirdText;

    private SixTextBinding(LinearLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each field comes from the ID of the same name. The labeled block lets every null check share
     * one throw, because viewId is updated before each lookup. So if fourthText is absent, the
     * break leaves viewId at fourthText's ID and the message reads "Missing required view with ID:
     * " plus that resource name. fifthText and sixthText are then never searched.
     */
    public static SixTextBinding bind(View view) {
        int viewId = R.id.firstText;
        missingId: {
        TextView firstText = ViewBindings.findChildViewById(view, viewId);
        if (firstText == null) {
            break missingId;
        }
        viewId = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, viewId);
        if (secondText == null) {
            break missingId;
        }
        viewId = R.id.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(view, viewId);
        if (thirdText == null) {
            break missingId;
        }
        viewId = R.id.fourthText;
        TextView fourthText = ViewBindings.findChildViewById(view, viewId);
        if (fourthText == null) {
            break missingId;
        }
        viewId = R.id.fifthText;
        TextView fifthText = ViewBindings.findChildViewById(view, viewId);
        if (fifthText == null) {
            break missingId;
        }
        viewId = R.id.sixthText;
        TextView sixthText = ViewBindings.findChildViewById(view, viewId);
        if (sixthText == null) {
            break missingId;
        }
        // The root is cast to LinearLayout only here, so a different root type passes all six
        // lookups and then fails with ClassCastException.
        return new SixTextBinding((LinearLayout) view, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static SixTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SixTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent, if any, provides layout parameters only. addView attaches the view on request
        // and then needs a non-null parent.
        View view = inflater.inflate(R.layout.six_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
