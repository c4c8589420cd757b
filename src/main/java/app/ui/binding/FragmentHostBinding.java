/*
 * Binds the fragment_host layout, whose root is a WindowInsetsFrameLayout containing an
 * AppBarLayout, a MaterialToolbar and a FragmentContainerView. inflate and inflateAttached both
 * end in bind. bind requires all three children and throws a NullPointerException naming the first
 * missing ID before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentHostBinding(@NonNull WindowInsetsFrameLayout root, @NonNull AppBarLayout appBar, @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                      @Nullable android.view.ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating unattached keeps the returned view the layout root, which bind then casts to
        // WindowInsetsFrameLayout.
        View view = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View view) {
        int id;
        id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.fragment_container;
        // The fragment container is resolved like any other child; nothing in this class adds or
        // manages fragments inside it.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root view must be a WindowInsetsFrameLayout or a subclass, otherwise this cast
        // throws ClassCastException.
        return new FragmentHostBinding((WindowInsetsFrameLayout) view, appBar, fragmentContainer, toolbar);
    }
}
