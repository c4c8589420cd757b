/*
 * Binds the fragment_container layout. Its root is itself a FragmentContainerView with no child
 * lookups, so bind only checks for null and casts, and the container field and getRoot both return
 * that same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView container;
    private final FragmentContainerView rootView;

    private FragmentContainerBinding(@NonNull final FragmentContainerView rootView, @NonNull final FragmentContainerView container) {
        this.rootView = rootView;
        // container and rootView are the same object, since bind passes the cast view for both.
        this.container = container;
    }

    @NonNull
    public static FragmentContainerBinding bind(@NonNull final View view) {
        // A null view throws NullPointerException with the message rootView rather than a
        // missing-id message. A non-null view that is not a FragmentContainerView fails the cast
        // below with ClassCastException.
        if (view != null) {
            final FragmentContainerView container = (FragmentContainerView) view;
            return new FragmentContainerBinding(container, container);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root.
        // Attachment is done by the manual addView, which needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.fragment_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return this.rootView;
    }
}
