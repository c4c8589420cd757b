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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

/**
 * Binds the pagerToolbar layout: a WindowInsetsFrameLayout root with an app bar, an action button,
 * tabs, a toolbar and a pager. All five are required.
 */
public final class PagerToolbarBinding implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  public final AppBarLayout appBar;

  public final MaterialButton actionButton;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager2 pager;

  /**
   * Arguments must follow the order of the call in bind. Each has a distinct type, so a mismatch
   * fails to compile rather than binding the wrong view.
   */
  private PagerToolbarBinding(WindowInsetsFrameLayout root, AppBarLayout appBar,
      MaterialButton actionButton, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 pager) {
    this.root = root;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root and not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(resources.LayoutIds.pagerToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, only the first one in this order
      // appears in the error.
      id = app.resources2.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast throws ClassCastException if the
      // root is not a WindowInsetsFrameLayout.
      return new PagerToolbarBinding((WindowInsetsFrameLayout) rootView, appBar, actionButton,
          tabLayout, toolbar, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
