/*
 * Wraps an inflated app_bar_screen layout and exposes its app bar, coordinator, toolbar and nested
 * content as final fields. Both inflate methods lead into bind, which looks up each required child
 * by id in a fixed order. It either builds the binding or throws on the first view that is absent.
 * The content child is handed to SearchListBinding2.bind, so this binding holds a second binding
 * for that subtree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarScreenBinding implements ViewBinding {
   @NonNull
   private final WindowInsetsFrameLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   /**
    * Holds the binding made from the child under R.id.content, not the raw view.
    */
   @NonNull
   public final SearchListBinding2 content;

   @NonNull
   public final CoordinatorLayout coordinator;

   @NonNull
   public final MaterialToolbar toolbar;

   private AppBarScreenBinding(@NonNull WindowInsetsFrameLayout rootView,
       @NonNull AppBarLayout appBar, @NonNull SearchListBinding2 content,
       @NonNull CoordinatorLayout coordinator, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.content = content;
      this.coordinator = coordinator;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public WindowInsetsFrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AppBarScreenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static AppBarScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated with attachToRoot false even when attaching, so inflate returns the
      // layout root rather than the parent. The root is then added by hand, which needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.app_bar_screen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AppBarScreenBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before each lookup, so a break leaves it naming the first missing view.
      // For example, if app_bar and content resolve but R.id.coordinator does not, the message
      // names coordinator and toolbar is never checked.
      missingId: {
        id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        id = R.id.content;
        View content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
          break missingId;
        }
        // This runs before coordinator and toolbar are checked, so if SearchListBinding2.bind
        // throws, its exception surfaces first.
        SearchListBinding2 binding2 = SearchListBinding2.bind(content);

        id = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (coordinator == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The root must be a WindowInsetsFrameLayout, or this cast throws ClassCastException.
        return new AppBarScreenBinding((WindowInsetsFrameLayout) rootView, appBar, binding2,
            coordinator, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
