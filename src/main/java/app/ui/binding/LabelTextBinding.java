/*
 * Wraps the label_text layout, whose root is itself a TextView. The binding therefore holds just
 * that one view and searches for no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class LabelTextBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    private LabelTextBinding(@NonNull TextView textView) {
        this.root = textView;
    }

    @NonNull
    public static LabelTextBinding bind(@NonNull View view) {
        // No child lookup happens, so a null root is the only condition checked. The message names
        // the parameter rather than an ID.
        if (view != null) {
            // Throws ClassCastException if the inflated root is not a TextView.
            return new LabelTextBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LabelTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static LabelTextBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.label_text, viewGroup, false);
        // With z true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.root;
    }
}
