/*
 * Wraps the app_bar_list layout, whose root is a LinearLayout, in typed fields for an app bar, a
 * RecyclerView and a toolbar. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * once all three children are found. The first child it cannot find stops the lookups and raises
 * an exception that names that child.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class AppBarListBinding4 implements ViewBinding {
  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  private final android.widget.LinearLayout rootView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each view argument is non-null.
   */
  private AppBarListBinding4(android.widget.LinearLayout rootView,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.recyclerview.widget.RecyclerView recyclerList,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppBarListBinding4 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppBarListBinding4 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent only supplies matching layout params. Attaching
    // happens in the next step, so the method returns the inflated root and not the parent.
    android.view.View root = inflater.inflate(R.layout.app_bar_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppBarListBinding4 bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      androidx.recyclerview.widget.RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AppBarListBinding4((android.widget.LinearLayout) rootView, appBar, recyclerList, toolbar);
    }
    // This line runs only after a break, so id holds the id that failed. For example, if appBar is
    // found but recyclerList is not, the message names recyclerList and toolbar is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
