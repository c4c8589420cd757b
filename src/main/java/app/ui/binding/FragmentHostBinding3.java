/*
 * Binds a layout whose root is itself a FragmentContainerView. bind does no child lookups. It
 * casts the given view and stores it as both the private root and the public fragmentContainer, so
 * getRoot and fragmentContainer return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.melrerex.androidapp.R;

public final class FragmentHostBinding3 implements androidx.viewbinding.ViewBinding {

    public final FragmentContainerView fragmentContainer;

    private final FragmentContainerView rootText;

    private FragmentHostBinding3(FragmentContainerView rootText, FragmentContainerView fragmentContainer) {
        this.rootText = rootText;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentHostBinding3 bind(final View rootText) {
        // A null view fails here with a named exception. A non-null view of another type fails at
        // the cast with ClassCastException.
        if (rootText == null) {
            throw new NullPointerException("rootView");
        }

        final androidx.fragment.app.FragmentContainerView _fragmentContainer = (androidx.fragment.app.FragmentContainerView) rootText;
        // The same instance fills both constructor parameters.
        return new FragmentHostBinding3(_fragmentContainer /* rootText */, _fragmentContainer);
    }

    public static FragmentHostBinding3 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding3 inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootText;
    }

}
