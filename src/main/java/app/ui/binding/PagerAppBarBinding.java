/*
 * Wraps the pager_app_bar layout, rooted at a FrameLayout, in typed fields for an app bar, a
 * ViewPager2 and a toolbar. The root frame is exposed both through getRoot and as the public
 * rootLayout field. Both inflate overloads pass the inflated root to bind, which checks the
 * children and throws at the first one missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class PagerAppBarBinding implements ViewBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;

  /**
   * Holds the same object as rootView; bind passes one reference into both.
   */
  public final android.widget.FrameLayout rootLayout;

  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  private final android.widget.FrameLayout rootView;

  private PagerAppBarBinding(android.widget.FrameLayout rootView,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.FrameLayout rootLayout,
      androidx.viewpager2.widget.ViewPager2 viewPager,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PagerAppBarBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PagerAppBarBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching, if asked for, happens in the next step.
    android.view.View root = inflater.inflate(R.layout.pager_app_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PagerAppBarBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root frame is also exposed as its own field.
      android.widget.FrameLayout rootLayout = (android.widget.FrameLayout) rootView;

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the root and once for the field of the same view.
      return new PagerAppBarBinding(rootLayout, appBar, rootLayout, viewPager, toolbar);
    }
    // For example, a missing viewPager after appBar was found gives viewPager's full resource
    // name, and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
