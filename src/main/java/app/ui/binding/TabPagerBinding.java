/*
 * Binds tab_pager, an app bar with a toolbar and tab strip above a ViewPager2, all under a
 * WindowInsetsFrameLayout root. inflate loads R.layout.tab_pager, optionally attaches it, and
 * calls bind. bind resolves four ids in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
  private final WindowInsetsFrameLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  private TabPagerBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBarLayout,
      ViewPager2 viewPager, TabLayout tabLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. Adding the view to it depends on attachToParent.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      // Throws for a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabPagerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The view under view_pager has to be a ViewPager2. Any other class throws
      // ClassCastException at this assignment.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same R.id.toolbar id is typed differently in list_state. Here it has to be a
      // MaterialToolbar.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order matches the constructor, so viewPager comes before tabLayout even though
      // tab_layout is looked up later.
      return new TabPagerBinding((WindowInsetsFrameLayout) rootView, appBarLayout, viewPager,
          tabLayout, toolbar);
    }
    // Reached only by a break, so id is always the lookup that failed, for example app_bar_layout
    // when the app bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
