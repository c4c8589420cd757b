/*
 * Wraps the fragment_container layout, whose root is itself a FragmentContainerView with no
 * children to look up. The root is exposed both through getRoot and through the public container
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class FragmentContainerBinding2 implements ViewBinding {
    private final FragmentContainerView rootView;
    public final FragmentContainerView container;

    public static FragmentContainerBinding2 bind(View view) {
        if (view != null) {
            // The single cast view is passed as both constructor arguments, so container and
            // rootView are the same object. A root of any other type throws ClassCastException.
            FragmentContainerView container = (FragmentContainerView) view;
            return new FragmentContainerBinding2(container, container);
        }
        throw new NullPointerException("rootView");
    }

    public static FragmentContainerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    private FragmentContainerBinding2(FragmentContainerView rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }
}
