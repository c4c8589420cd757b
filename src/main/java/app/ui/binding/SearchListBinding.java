/*
 * Binds the search_list layout, whose root is a WindowInsetsFrameLayout, to final fields for an
 * app bar, a logo, an auto-complete search input, a container, a RecyclerView of results and a
 * toolbar. inflate builds the layout and passes its root to bind. bind resolves the six children
 * in a fixed order and constructs the binding only when every one is found. The first missing
 * child raises a NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class SearchListBinding implements ViewBinding {
   public final AppBarLayout appBar;

   public final FrameLayout container;

   public final ImageView logo;

   /**
    * Comes from R.id.search_results.
    */
   public final RecyclerView list;

   private final WindowInsetsFrameLayout rootView;

   public final MaterialAutoCompleteTextView searchInput;

   public final MaterialToolbar toolbar;

   private SearchListBinding(final WindowInsetsFrameLayout rootView,
         final AppBarLayout appBar, final ImageView logo,
         final MaterialAutoCompleteTextView searchInput, final FrameLayout container,
         final RecyclerView list, final MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.logo = logo;
      this.searchInput = searchInput;
      this.container = container;
      this.list = list;
      this.toolbar = toolbar;
   }

   /**
    * Order: app_bar, search_logo, search_input, search_container, search_results, toolbar. For
    * example, if search_input is missing, id stays R.id.search_input and the last three ids are
    * never searched, so the message names search_input.
    */
   public static SearchListBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.app_bar;
         final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
         if (appBar != null) {
            id = R.id.search_logo;
            final ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
               id = R.id.search_input;
               final MaterialAutoCompleteTextView searchInput =
                     (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
               if (searchInput != null) {
                  id = R.id.search_container;
                  final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                  if (container != null) {
                     id = R.id.search_results;
                     final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                     if (list != null) {
                        id = R.id.toolbar;
                        final MaterialToolbar toolbar =
                              (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                           // Casts the root, so a root that is not a WindowInsetsFrameLayout
                           // throws ClassCastException even after all six children were found.
                           return new SearchListBinding((WindowInsetsFrameLayout) rootView, appBar, logo, searchInput,
                                 container, list, toolbar);
                        }
                        // Leaves with id on R.id.toolbar; each earlier null falls out of its if
                        // block to the same throw.
                        break missingId;
                     }
                  }
               }
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static SearchListBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SearchListBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // Inflated detached so the parent supplies layout params only; attachToParent true adds it
      // below and needs a non-null parent.
      final View root = inflater.inflate(R.layout.search_list, parent, false);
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
