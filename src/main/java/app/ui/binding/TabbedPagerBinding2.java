/*
 * Binds a FrameLayout root holding an app bar, a toolbar, an included bar, a content container,
 * and two pagers: a ViewPager and a NonSwipeableViewPager. bind resolves each child by id in
 * order. For the included bar, it wraps the found view by calling RelativeItemBinding.bind, so the
 * nested binding is exposed as includedBar instead of a raw view. The binding is built only when
 * all six lookups succeed; otherwise the exception names the first missing id. Inflation of
 * tabbed_pager_2 always goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.view.NonSwipeableViewPager;

import com.melrerex.androidapp.R;

public final class TabbedPagerBinding2 implements ViewBinding {
    private final FrameLayout root;

    public final AppBarLayout appBar;

    public final RelativeItemBinding includedBar;

    public final FrameLayout contentContainer;

    public final NonSwipeableViewPager lockedPager;

    public final MaterialToolbar toolbar;

    public final ViewPager viewPager;

    private TabbedPagerBinding2(FrameLayout root, AppBarLayout appBar,
            RelativeItemBinding includedBar, ViewPager viewPager, FrameLayout contentContainer,
            MaterialToolbar toolbar, NonSwipeableViewPager lockedPager) {
        this.root = root;
        this.appBar = appBar;
        this.includedBar = includedBar;
        this.viewPager = viewPager;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.lockedPager = lockedPager;
    }

    public static TabbedPagerBinding2 bind(View view) {
        int did = R.id.appBar;
        AppBarLayout appBar = ((AppBarLayout) ViewBindings.findChildViewById(view, did));
        if (appBar != null) {
            did = R.id.includedBar;
            // Fetched untyped because it is handed straight to RelativeItemBinding.bind. That call
            // runs before viewPager is looked up, so any exception it raises leaves this method
            // before the later ids are checked.
            View includedBar = ViewBindings.findChildViewById(view, did);
            if (includedBar != null) {
                RelativeItemBinding relativeItemBinding = RelativeItemBinding.bind(includedBar);
                did = R.id.viewPager;
                ViewPager viewPager = ((ViewPager) ViewBindings.findChildViewById(view, did));
                if (viewPager != null) {
                    did = R.id.contentContainer;
                    FrameLayout contentContainer = ((FrameLayout) ViewBindings.findChildViewById(view, did));
                    if (contentContainer != null) {
                        did = R.id.toolbar;
                        MaterialToolbar toolbar = ((MaterialToolbar) ViewBindings.findChildViewById(view, did));
                        if (toolbar != null) {
                            did = R.id.lockedPager;
                            // The locked pager must be a NonSwipeableViewPager; a plain ViewPager
                            // under R.id.lockedPager fails the cast rather than the null check.
                            NonSwipeableViewPager lockedPager = ((NonSwipeableViewPager) ViewBindings.findChildViewById(view, did));
                            if (lockedPager != null)
                                return new TabbedPagerBinding2((FrameLayout) view, appBar, relativeItemBinding, viewPager, contentContainer, toolbar, lockedPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static TabbedPagerBinding2 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static TabbedPagerBinding2 inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params during inflation; it must be non-null when
        // attachToParent is true because the view is then added to it directly.
        View view = layoutInflater.inflate(R.layout.tabbed_pager_2, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
