/*
 * Wraps the fragment_container layout, whose root is a FragmentContainerView, and exposes that
 * root a second time as the fragmentContainer field. bind does no child lookups: it checks for
 * null, casts, and passes the same view as both constructor arguments. getRoot() and
 * fragmentContainer therefore always return the identical instance. The same layout is also bound
 * by FragmentContainerBinding in the databinding package.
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

/** View binding for the {@code R.layout.fragment_container} layout. */
public final class FragmentContainerBinding4 implements ViewBinding {
    private final FragmentContainerView root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding4(@NonNull FragmentContainerView root,
            @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContainerBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerBinding4 bind(@NonNull View rootView) {
        // The check runs before the cast because casting null would succeed and produce a binding
        // whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is also the only bound child view.
        FragmentContainerView root = (FragmentContainerView) rootView;
        return new FragmentContainerBinding4(root, root);
    }
}
