/*
 * Binds the open houses screen: app bar, toolbar, an open houses section view, a frame container
 * and a nested scroll view under a WindowInsetsFrameLayout root. bind verifies four children and
 * then calls the constructor. The constructor looks up the scroll view itself and throws if it is
 * missing. A binding therefore exists only when all five views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.listing_details.OpenHousesSectionView;

import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.open_houses: app bar, toolbar, an OpenHousesSectionView and a
 * FrameLayout container, under a WindowInsetsFrameLayout root.
 */
public final class OpenHousesBinding implements ViewBinding {
   private final WindowInsetsFrameLayout rootView;

   public final AppBarLayout appBar;

   /**
    * Bound from R.id.openHousesContainer, not from an id named after the field.
    */
   public final FrameLayout contentContainer;

   public final OpenHousesSectionView openHousesSection;

   public final MaterialToolbar toolbar;

   /**
    * Resolved in the constructor instead of bind, so its check runs only after the four bind
    * lookups pass. Its error message carries the bare name rather than the full resource name.
    */
   @androidx.annotation.NonNull
   public final androidx.core.widget.NestedScrollView scrollViewLayout;

   private OpenHousesBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBar,
       OpenHousesSectionView openHousesSection, FrameLayout contentContainer,
       MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.openHousesSection = openHousesSection;
      this.contentContainer = contentContainer;
      this.toolbar = toolbar;
       this.scrollViewLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scrollViewLayout),
               "Missing required view with ID: scrollViewLayout");
   }

   /**
    * i follows the id being looked up, so the throw below reports whichever of appBar,
    * openHousesSection, openHousesContainer or toolbar was first found missing.
    */
   public static OpenHousesBinding bind(View rootView) {
      int i = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, i);
      if (appBar != null) {
         i = R.id.openHousesSection;
         OpenHousesSectionView openHousesSection = ViewBindings.findChildViewById(rootView, i);
         if (openHousesSection != null) {
            i = R.id.openHousesContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, i);
            if (contentContainer != null) {
               i = R.id.toolbar;
               MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, i);
               if (toolbar != null) {
                  return new OpenHousesBinding((WindowInsetsFrameLayout)rootView, appBar, openHousesSection, contentContainer, toolbar);
               }
            }
         }
      }
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static OpenHousesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Always inflates without attaching, so the inflater returns the layout root for bind. The root
    * is added to parent only when asked, and attachToParent true requires a non-null parent.
    */
   public static OpenHousesBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.open_houses, parent, false);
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
