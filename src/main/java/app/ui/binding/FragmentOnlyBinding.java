/*
 * Binds the fragment_only layout, whose root is itself the FragmentContainerView. bind does no
 * child lookup: it casts the root and stores that one view in both fields, so getRoot and
 * fragmentContainer return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import java.util.Objects;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentOnlyBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentOnlyBinding(@NonNull final FragmentContainerView rootView, @NonNull final FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only provides LayoutParams; with attachToParent true it must be non-null, as
        // addView is called on it.
        final View root = inflater.inflate(R.layout.fragment_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlyBinding bind(@NonNull final View rootView) {
        // A null root fails here with the message rootView, before any cast is tried.
        Objects.requireNonNull(rootView, "rootView");
        // Both constructor arguments are the same view; a root that is not a FragmentContainerView
        // throws ClassCastException.
        final FragmentOnlyBinding fragmentContainer = new FragmentOnlyBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
        return fragmentContainer;
    }
}
