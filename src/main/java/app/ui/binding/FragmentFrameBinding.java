/*
 * Binds the fragment_frame layout, a FrameLayout whose one tracked child is a
 * FragmentContainerView. Both inflate overloads funnel into bind, which finds the container by id
 * and builds the binding, or throws through missingView when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentFrameBinding(@NonNull final FrameLayout rootView, @NonNull final FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrameBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrameBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only provides LayoutParams; when attachToParent is true it must be non-null,
        // since addView is called on it below.
        final View root = inflater.inflate(R.layout.fragment_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrameBinding bind(@NonNull final View rootView) {
        // Only this one id is required; other children of the layout are neither looked up nor
        // checked.
        final int fragmentContainerId = R.id.fragmentContainer;
        final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, fragmentContainerId);
        if (fragmentContainer != null) {
            // The root is cast to FrameLayout, so a layout with a different root type fails here
            // with ClassCastException.
            return new FragmentFrameBinding((FrameLayout) rootView, fragmentContainer);
        }
        return missingView(rootView, fragmentContainerId);
    }

    // Fails with the resource name of the required view that is absent.
    private static FragmentFrameBinding missingView(final View rootView, final int id) {
        // Throws NullPointerException naming the id in package:type/entry form; returning the
        // binding type lets bind end with return.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
