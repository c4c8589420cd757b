/*
 * Binds a layout whose root is itself a TextView, so the binding holds no child fields and getRoot
 * returns that text view. bind checks the view for null and casts it, and both inflate methods
 * inflate the layout and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class TextViewBinding2 implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TextViewBinding2(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @NonNull
    public static TextViewBinding2 bind(@NonNull View view) {
        // No child lookups are made. The only check is that the view itself is not null, and a
        // null view throws with the message rootView.
        if (view != null) {
            // The view must be a TextView, or this cast throws ClassCastException.
            return new TextViewBinding2((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TextViewBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static TextViewBinding2 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. The view is attached below only when z is true,
        // in which case viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.text_view_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
