/*
 * Binds the tab_pager layout to typed fields. inflate creates the layout and bind finds appBar,
 * pager, tabs and toolbar under the WindowInsetsFrameLayout root, throwing for the first one that
 * is missing. The binding only holds references; no link between the TabLayout and the ViewPager2
 * is made here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that a binding exists only after bind has checked all four views for null.
     */
    private TabPagerBinding2(@NonNull final WindowInsetsFrameLayout rootView, @NonNull final AppBarLayout appBar,
            @NonNull final ViewPager2 pager, @NonNull final TabLayout tabs,
            @NonNull final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull final LayoutInflater inflater,
                                           @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_pager, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull final View rootView) {
        // id follows the current lookup, so if appBar and pager are found but tabs is not, the
        // throw names the tabs resource.
        int id;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager != null) {
                id = R.id.tabs;
                TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                if (tabs != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The cast requires the root to be a WindowInsetsFrameLayout; another root
                        // type raises ClassCastException.
                        return new TabPagerBinding2((WindowInsetsFrameLayout) rootView, appBar, pager, tabs, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
