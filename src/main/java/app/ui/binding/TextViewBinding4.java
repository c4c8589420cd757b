/*
 * Wraps a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * is the only view it exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class TextViewBinding4 implements ViewBinding {
    private TextViewBinding4(TextView root) {
        this.root = root;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    /**
     * There are no child IDs to check here. A null view throws with the message rootView, and a
     * root that is not a TextView fails the cast.
     */
    public static TextViewBinding4 bind(View view) {
        if (view != null) {
            return new TextViewBinding4((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static TextViewBinding4 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    public static TextViewBinding4 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.text_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final TextView root;
}
