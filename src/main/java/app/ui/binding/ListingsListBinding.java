/*
 * Exposes the listings screen's list, loading indicator, error view, listings bar, app bar and
 * toolbar as typed fields over an inflated layout. bind checks the six children in a fixed order:
 * appBar, errorView, listingsBar, progressBar, recyclerView, toolbar. It builds the binding only
 * when all six are present, and otherwise throws naming the first absent id. The inflate overloads
 * create the root and hand it to bind, and the binding keeps only the view references.
 */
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
import com.melrerex.ui.listings.listmap.ListingsBarView;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.listings_list. Holds the list, its progress and error views, and the app
 * bar with its toolbar, all under a WindowInsetsFrameLayout root.
 */
public final class ListingsListBinding implements ViewBinding {
   /**
    * The root is the custom WindowInsetsFrameLayout. bind casts to it, so a layout with any other
    * root type fails with ClassCastException.
    */
   private final WindowInsetsFrameLayout rootView;

   public final AppBarLayout appBar;

   public final ErrorView errorView;

   public final ListingsBarView listingsBar;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerView;

   public final MaterialToolbar toolbar;

   private ListingsListBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBar,
       ErrorView errorView, ListingsBarView listingsBar, ProgressBar progressBar,
       RecyclerView recyclerView, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.errorView = errorView;
      this.listingsBar = listingsBar;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   /**
    * Each lookup runs only if the previous one succeeded, so the order also decides which id an
    * error reports when several are missing. With both errorView and toolbar absent, i stops at
    * R.id.errorView and the later ids are never checked.
    */
   public static ListingsListBinding bind(View rootView) {
      int i = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, i);
      if (appBar != null) {
         i = R.id.errorView;
         ErrorView errorView = ViewBindings.findChildViewById(rootView, i);
         if (errorView != null) {
            i = R.id.listingsBar;
            ListingsBarView listingsBar = ViewBindings.findChildViewById(rootView, i);
            if (listingsBar != null) {
               i = R.id.progressBar;
               ProgressBar progressBar = ViewBindings.findChildViewById(rootView, i);
               if (progressBar != null) {
                  i = R.id.recyclerView;
                  RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, i);
                  if (recyclerView != null) {
                     i = R.id.toolbar;
                     MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, i);
                     if (toolbar != null) {
                        return new ListingsListBinding((WindowInsetsFrameLayout)rootView, appBar, errorView, listingsBar, progressBar, recyclerView, toolbar);
                     }
                  }
               }
            }
         }
      }
      // Converts the failing integer id into its resource name for the exception text.
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ListingsListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflated with attachToParent false so the call returns the layout root, not parent. The root
    * is attached afterwards only on request, and a true flag needs a non-null parent.
    */
   public static ListingsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.listings_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public WindowInsetsFrameLayout getRoot() {
      return rootView;
   }
}
