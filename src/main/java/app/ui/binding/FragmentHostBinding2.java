/*
 * Binds the fragment_host layout: a WindowInsetsFrameLayout root with an app bar, a toolbar and a
 * FragmentContainerView. bind finds the three children in a fixed order and throws a
 * NullPointerException naming the first ID not found. The inflate methods create the layout and
 * delegate to bind, and getRoot returns the root with its own type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class FragmentHostBinding2 implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A FragmentContainerView is the AndroidX view that hosts fragments. This binding only holds
     * the reference; it adds no fragment itself.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    private final WindowInsetsFrameLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentHostBinding2(@NonNull WindowInsetsFrameLayout windowInsetsFrameLayout, @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull MaterialToolbar materialToolbar) {
        this.root = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static FragmentHostBinding2 bind(@NonNull View view) {
        // i holds the ID being searched: app_bar, then fragment_container, then toolbar. When a
        // lookup fails, the exception names that ID.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.fragment_container;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
            if (fragmentContainerView != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                if (materialToolbar != null) {
                    // The root must be a WindowInsetsFrameLayout; any other class makes this cast
                    // throw ClassCastException.
                    return new FragmentHostBinding2((WindowInsetsFrameLayout) view, appBarLayout, fragmentContainerView, materialToolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentHostBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding2 inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the new root is returned even when a parent is given.
        View inflate = layoutInflater.inflate(R.layout.fragment_host, viewGroup, false);
        // Only with z true is the view added. viewGroup must be non-null in that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return this.root;
    }
}
