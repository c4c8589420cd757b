/*
 * Wraps a layout whose root is itself a MaterialButton, so the binding has no child lookups. The
 * inflate overloads build that layout and hand it to bind, which casts the view and stores it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ActionButtonBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final MaterialButton rootView;

    private ActionButtonBinding2(@NonNull MaterialButton materialButton) {
        this.rootView = materialButton;
    }

    @NonNull
    public static ActionButtonBinding2 bind(@NonNull View view) {
        // This is the only check on the view. A non-null view that is not a MaterialButton fails
        // the cast with ClassCastException instead of this NullPointerException.
        if (view != null) {
            return new ActionButtonBinding2((MaterialButton) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ActionButtonBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * attachToRoot is passed as false so that inflate returns the new button rather than the
     * parent. The parent, when given, only supplies layout params.
     */
    @NonNull
    public static ActionButtonBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.action_button, viewGroup, false);
        // When z is true, viewGroup must be non-null. The single-argument overload passes false
        // with a null parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MaterialButton getRoot() {
        return this.rootView;
    }
}
