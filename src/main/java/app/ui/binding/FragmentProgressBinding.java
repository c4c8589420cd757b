/*
 * Binds the fragment_progress layout, a FrameLayout root holding a fragment container and a linear
 * progress indicator, so callers can reach both as fields. The inflate overloads build the tree
 * and pass its root to bind. bind looks up the two children in a fixed order and constructs the
 * binding only when both exist; otherwise it throws. The binding keeps just the three final
 * references, so each bind call performs its own lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.melrerex.androidapp.R;

public final class FragmentProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final LinearProgressIndicator progress;

    private FragmentProgressBinding(@NonNull FrameLayout frameLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearProgressIndicator linearProgressIndicator) {
        this.rootView = frameLayout;
        this.fragmentContainer = fragmentContainerView;
        this.progress = linearProgressIndicator;
    }

    @NonNull
    public static FragmentProgressBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so the exception names the child that
        // was missing. For example, if the container is found but the indicator is not, i equals
        // R.id.progress at the throw.
        int i = R.id.fragmentContainer;
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(view, i);
        if (fragmentContainerView != null) {
            i = R.id.progress;
            LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(view, i);
            if (linearProgressIndicator != null) {
                return new FragmentProgressBinding((FrameLayout) view, fragmentContainerView, linearProgressIndicator);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParentRoot) {
        View itemView = inflater.inflate(R.layout.fragment_progress, parent, false);
        // When attachToParentRoot is true, parent must be non-null, because addView is called on
        // it directly after inflating.
        if (attachToParentRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
