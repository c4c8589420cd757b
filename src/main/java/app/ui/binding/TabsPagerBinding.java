/*
 * Inflates or wraps the tabs_pager layout and holds its app bar, a ViewPager2 and a TabLayout
 * under a WindowInsetsFrameLayout root. bind resolves the three children by id in a fixed order,
 * and the first missing one is reported by resource name in a NullPointerException. Pairing the
 * tabs with the pager is left to the code that uses this holder.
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
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.viewPager. TabsPagerToolbarBinding uses R.id.tabsViewPager for its pager
   * instead, so the two layouts are not interchangeable.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Bound from R.id.tabLayout.
   */
  @NonNull
  public final TabLayout tabs;

  private TabsPagerBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewPager2 pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.tabs_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. If the pager is missing, the search stops there and
    // the message names R.id.viewPager, whether or not the tab layout exists.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // A root of another type than WindowInsetsFrameLayout fails here with a ClassCastException.
      return new TabsPagerBinding((WindowInsetsFrameLayout) rootView, appBar, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
