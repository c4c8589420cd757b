/*
 * Binds the single_view layout, whose root is the only view exposed; bind does no child lookups
 * and accepts any View type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    private final View rootView;

    private RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view fails at once with NullPointerException("rootView") instead of producing a
     * binding whose getRoot returns null.
     */
    public static RootViewBinding bind(View view) {
        if(view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootViewBinding(view);
    }

    /**
     * Inflates with no parent, so the root has no container layout params.
     */
    public static RootViewBinding inflate(LayoutInflater inflater) {
        return RootViewBinding.inflate(inflater, null, false);
    }

    public static RootViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_view, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return RootViewBinding.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
