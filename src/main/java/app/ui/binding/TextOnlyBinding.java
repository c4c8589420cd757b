/*
 * Wraps the text_only layout, whose root is a single TextView with no children looked up, and
 * exposes it through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class TextOnlyBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * bind only rejects null and casts. A root that is not a TextView throws ClassCastException,
     * and a null view throws NullPointerException with message rootView.
     */
    public static TextOnlyBinding bind(View view) {
        if (view != null) {
            return new TextOnlyBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent supplies layout params only; adding is done below.
        View rootView = inflater.inflate(R.layout.text_only, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    private TextOnlyBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
