package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import res.R;

/**
 * The layout root is itself the FragmentContainerView, so rootText and fragmentContainer hold the
 * same object.
 */
public final class FragmentHostBinding implements y0.a_2 {

    public final FragmentContainerView fragmentContainer;

    private final FragmentContainerView rootText;

    private FragmentHostBinding(FragmentContainerView rootText, FragmentContainerView fragmentContainer) {
        this.rootText = rootText;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * There is no child lookup, so no missing-view message. A null argument throws
     * NullPointerException("rootView"), and any other view type throws ClassCastException.
     */
    public static FragmentHostBinding bind(final View rootText) {
        if (rootText == null) {
            throw new NullPointerException("rootView");
        }

        final androidx.fragment.app.FragmentContainerView _fragmentContainer = (androidx.fragment.app.FragmentContainerView) rootText;
        return new FragmentHostBinding(_fragmentContainer /* rootText */, _fragmentContainer);
    }

    public static FragmentHostBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the container itself. parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public FragmentContainerView a() {
        return rootText;
    }

}
