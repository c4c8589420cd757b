/*
 * Inflates or wraps the tabs_pager_toolbar layout and holds an app bar, a ViewPager2, a TabLayout
 * and a toolbar under a WindowInsetsFrameLayout root. It matches TabsPagerBinding apart from the
 * added toolbar and a different pager id. bind looks the four views up in a fixed order and builds
 * the holder only if all are found. The first missing view is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class TabsPagerToolbarBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.tabsViewPager, unlike TabsPagerBinding, which uses R.id.viewPager.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Bound from R.id.toolbar. It is checked last, so it is reported only when the other three were
   * found.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private TabsPagerToolbarBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewPager2 pager, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar) {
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
  public static TabsPagerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the call returns it rather than the parent.
    // attachToParent is then honoured with addView.
    View root = inflater.inflate(R.layout.tabs_pager_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that the error path can name the failing view. A layout
    // that still uses R.id.viewPager would stop at the second step and be reported as missing
    // tabsViewPager.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tabsViewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TabsPagerToolbarBinding((WindowInsetsFrameLayout) rootView, appBar, pager, tabs,
          toolbar);
    }
    // Runs only after a break. Because the view exists nowhere to read its name from, the name
    // comes from the resource table via id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
