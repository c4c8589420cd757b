package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class ErrorListBinding implements ViewBinding {
   private final WindowInsetsFrameLayout root;

   public final AppBarLayout appBar;

   public final ErrorView errorView;

   public final ProgressBar progress;

   public final RecyclerView list;

   public final MaterialToolbar toolbar;

   private ErrorListBinding(WindowInsetsFrameLayout root, AppBarLayout appBar,
            ErrorView errorView, ProgressBar progress, RecyclerView list,
            MaterialToolbar toolbar) {
      this.root = root;
      this.appBar = appBar;
      this.errorView = errorView;
      this.progress = progress;
      this.list = list;
      this.toolbar = toolbar;
   }

   @Override
   public WindowInsetsFrameLayout getRoot() {
      return root;
   }

   public static ErrorListBinding bind(View rootView) {
      int id;
      // Each id is set before its lookup, so a break reports the first missing view in this order.
      missingId: {
         // app_bar and toolbar are also read by SearchToolbarBinding. The search covers only views
         // below rootView, so the same ids in other layouts do not interfere.
         id = AppResources.ResourceIds.app_bar;
         AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
         if (appBar == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.error_view;
         ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
         if (errorView == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.progress;
         ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
         if (progress == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.list;
         RecyclerView list = ViewBindings.findChildViewById(rootView, id);
         if (list == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.toolbar;
         MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         // A root of another type throws ClassCastException here, not the missing-view exception.
         return new ErrorListBinding((WindowInsetsFrameLayout) rootView,
             appBar, errorView, progress, list, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ErrorListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ErrorListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached. Only attachToParent adds it, and that path requires a
      // non-null parent.
      View root = inflater.inflate(AppResources.ResourceIds2.error_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
