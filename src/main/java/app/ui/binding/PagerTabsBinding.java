package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the pagerTabs layout: a LinearLayout root with a pager, a label and tabs, all required.
 */
public final class PagerTabsBinding implements ViewBinding {
  private final LinearLayout root;

  public final ViewPager2 pager;

  public final TextView tabLabel;

  public final TabLayout tabs;

  private PagerTabsBinding(LinearLayout root, ViewPager2 pager, TextView tabLabel, TabLayout tabs) {
    this.root = root;
    this.pager = pager;
    this.tabLabel = tabLabel;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(resources.LayoutIds.pagerTabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTabsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      // Field and id names differ here: pager is found under viewPager, and tabs under tabLayout.
      // A renamed id in the layout must be matched here.
      id = app.resources2.ResourceIds.viewPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.tabLabel;
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.tabLayout;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PagerTabsBinding((LinearLayout) rootView, pager, tabLabel, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
