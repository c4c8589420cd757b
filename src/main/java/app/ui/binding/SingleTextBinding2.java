/*
 * Wraps the single_text layout, whose root is itself the only bound view, a TextView, so bind
 * searches for no children and just checks and casts the root. inflate builds the tree and hands
 * it to bind.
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

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final TextView rootText;

    private SingleTextBinding2(@NonNull TextView rootText) {
        this.rootText = rootText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootText;
    }

    /**
     * Throws NullPointerException with the message "rootView" for a null argument despite the
     * annotation. A root that is not a TextView throws ClassCastException at the cast.
     */
    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleTextBinding2((TextView) rootView);
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent only supplies layout params; a true flag with a null parent fails at addView
        // below.
        View root = inflater.inflate(R.layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
