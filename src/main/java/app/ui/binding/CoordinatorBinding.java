/*
 * Binds the coordinator layout, whose root is a WindowInsetsFrameLayout. Among the children it
 * binds is an included layout that is wrapped in a TabbedSearchBinding. inflate loads
 * R.layout.coordinator, optionally attaches it, and calls bind. bind resolves five ids in order,
 * and the included one goes through TabbedSearchBinding.bind before the remaining lookups run. A
 * missing id ends the labelled block and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorBinding implements ViewBinding {
  private final WindowInsetsFrameLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FrameLayout frameLayout;

  /**
   * A nested binding, not a view. Its own fields come from the included layout's root.
   */
  public final TabbedSearchBinding includedLayout;

  public final MaterialToolbar toolbar;

  public final CoordinatorLayout coordinatorLayout;

  private CoordinatorBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBarLayout,
      TabbedSearchBinding includedLayout, CoordinatorLayout coordinatorLayout,
      FrameLayout frameLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includedLayout = includedLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  public static CoordinatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the binding always holds the inflated root. A parent, if
    // given, supplies layout params only.
    View root = inflater.inflate(R.layout.coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinatorBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.included_layout;
      // Fetched as a plain View because it is passed on to another binding rather than stored
      // directly.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before coordinator_layout, frame_layout and toolbar are checked. Any exception thrown
      // inside the nested bind escapes this method uncaught and skips the missing-id message
      // below.
      TabbedSearchBinding includedLayout = TabbedSearchBinding.bind(included);

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so if the view under R.id.toolbar is not a MaterialToolbar,
      // the assignment throws ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a WindowInsetsFrameLayout, which is the same type getRoot returns.
      return new CoordinatorBinding((WindowInsetsFrameLayout) rootView, appBarLayout,
          includedLayout, coordinatorLayout, frameLayout, toolbar);
    }
    // id names the first failed lookup. For example, a missing app_bar_layout is reported even if
    // frame_layout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
