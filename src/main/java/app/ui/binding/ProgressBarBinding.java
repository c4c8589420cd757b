/*
 * Wraps progress_bar, whose root is the ProgressBar itself, so the binding carries no child
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class ProgressBarBinding implements ViewBinding {
    private final ProgressBar root;

    private ProgressBarBinding(
            ProgressBar progressBar) {
        this.root = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ProgressBar getRoot() {
        return this.root;
    }

    public static ProgressBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The ProgressBar is inflated detached and added to viewGroup only when z is true, which then
     * needs a non-null viewGroup.
     */
    public static ProgressBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.progress_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A null root gives NullPointerException with the message rootView. A root that is not a
     * ProgressBar fails the cast.
     */
    public static ProgressBarBinding bind(View view) {
        if (view != null) {
            return new ProgressBarBinding((ProgressBar) view);
        }
        throw new NullPointerException("rootView");
    }
}
