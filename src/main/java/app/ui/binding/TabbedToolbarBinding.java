/*
 * Binds the tabbed toolbar screen: a WindowInsetsFrameLayout root holding an app bar, a toolbar
 * with its own title text, a TabLayout and a ViewPager2. Inflating and binding follow one path,
 * inflate to bind, and bind returns only when all five views are found; otherwise it throws with
 * the first missing id's resource name. The class does not connect the tabs to the pager; it only
 * exposes the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class TabbedToolbarBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  private TabbedToolbarBinding(@NonNull final WindowInsetsFrameLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ViewPager2 viewPager,
      @NonNull final TabLayout tabLayout, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Null parent, no attach: the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is applied through addView afterwards, so a true flag needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.tabbed_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedToolbarBinding bind(@NonNull final View rootView) {
    int id;
    // The order of checks is app bar, pager, tabs, toolbar, toolbar title; id keeps the one being
    // checked so the error path can name it.
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root to be a WindowInsetsFrameLayout and
      // throws ClassCastException otherwise.
      return new TabbedToolbarBinding((WindowInsetsFrameLayout) rootView, appBar, viewPager,
          tabLayout, toolbar, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
