package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class RefreshListBinding implements ViewBinding {
   private final WindowInsetsFrameLayout root;

   public final ErrorView errorView;

   public final ProgressBar progress;

   public final RecyclerView list;

   public final SwipeRefreshLayout refreshLayout;

   private RefreshListBinding(WindowInsetsFrameLayout root, ErrorView errorView,
            ProgressBar progress, RecyclerView list, SwipeRefreshLayout refreshLayout) {
      this.root = root;
      this.errorView = errorView;
      this.progress = progress;
      this.list = list;
      this.refreshLayout = refreshLayout;
   }

   @Override
   public WindowInsetsFrameLayout getRoot() {
      return root;
   }

   public static RefreshListBinding bind(View rootView) {
      int id;
      missingId: {
         // id tracks the current lookup, so on break it names the first view that was not found.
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

         // The lookup searches the whole tree below rootView. Views nested inside refreshLayout
         // are therefore found whether or not refreshLayout has been looked up yet.
         id = AppResources.ResourceIds.refresh_layout;
         SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (refreshLayout == null) {
            break missingId;
         }

         // A root that is not a WindowInsetsFrameLayout fails with ClassCastException at this
         // cast.
         return new RefreshListBinding((WindowInsetsFrameLayout) rootView,
             errorView, progress, list, refreshLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static RefreshListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // Passing parent only shapes the layout params. Attaching happens below, and it needs a
      // non-null parent.
      View root = inflater.inflate(AppResources.ResourceIds2.refresh_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
