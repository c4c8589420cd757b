/*
 * Binds the fragment_root layout, whose root view is a FragmentContainerView and is the only view
 * tracked. The inflate overloads load the layout and pass it to bind, which checks the root for
 * null, casts it and uses it as both root and fragmentContainer.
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

public final class FragmentRootBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentRootBinding(@NonNull final FragmentContainerView rootView, @NonNull final FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRootBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRootBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching lets the parent shape LayoutParams only; addView below needs
        // a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRootBinding bind(@NonNull final View rootView) {
        // Null input throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        // No id lookup happens; the same cast view fills both fields, and any other root type
        // throws ClassCastException.
        final FragmentRootBinding fragmentContainer = new FragmentRootBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
        return fragmentContainer;
    }
}
