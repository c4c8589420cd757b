/*
 * Wraps the frame_container layout, whose root FrameLayout is the only bound view; no child ids
 * are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class FrameBinding2 implements ViewBinding {
    private final FrameLayout root;

    private FrameBinding2(
            FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }

    public static FrameBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z adds the detached root to viewGroup after inflation, so viewGroup must be non-null
     * then.
     */
    public static FrameBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.frame_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only the root is checked. A null root throws NullPointerException with the message rootView,
     * and a root that is not a FrameLayout fails the cast with ClassCastException.
     */
    public static FrameBinding2 bind(View view) {
        if (view != null) {
            return new FrameBinding2((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
