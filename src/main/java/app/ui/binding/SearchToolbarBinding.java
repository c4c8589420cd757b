package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class SearchToolbarBinding implements ViewBinding {
   private final WindowInsetsFrameLayout root;

   public final MaterialAutoCompleteTextView searchField;

   public final FrameLayout menuContainer;

   public final AppBarLayout appBar;

   public final FrameLayout bodyContainer;

   public final TextView title;

   public final ImageView icon;

   public final LinearLayout actionRow;

   public final MaterialButton actionButton;

   public final FrameLayout footer;

   public final MaterialToolbar toolbar;

   private SearchToolbarBinding(WindowInsetsFrameLayout root,
        MaterialAutoCompleteTextView searchField, FrameLayout menuContainer, AppBarLayout appBar,
            FrameLayout bodyContainer, TextView title, ImageView icon, LinearLayout actionRow,
            MaterialButton actionButton, FrameLayout footer, MaterialToolbar toolbar) {
      this.root = root;
      this.searchField = searchField;
      this.menuContainer = menuContainer;
      this.appBar = appBar;
      this.bodyContainer = bodyContainer;
      this.title = title;
      this.icon = icon;
      this.actionRow = actionRow;
      this.actionButton = actionButton;
      this.footer = footer;
      this.toolbar = toolbar;
   }

   @Override
   public WindowInsetsFrameLayout getRoot() {
      return root;
   }

   public static SearchToolbarBinding bind(View rootView) {
      int id;
      // Lookups run in the order below and stop at the first miss. Only that one id is reported,
      // even if several views are absent.
      missingId: {
         id = AppResources.ResourceIds.search_field;
         // A view that has this id but is not a MaterialAutoCompleteTextView throws
         // ClassCastException here instead of taking the missing-id path. The same holds for every
         // typed lookup below.
         MaterialAutoCompleteTextView searchField = ViewBindings.findChildViewById(rootView, id);
         if (searchField == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.menu_container;
         FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
         if (menuContainer == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.app_bar;
         AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
         if (appBar == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.body_container;
         FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
         if (bodyContainer == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.icon;
         ImageView icon = ViewBindings.findChildViewById(rootView, id);
         if (icon == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.action_row;
         LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
         if (actionRow == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.action_button;
         MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
         if (actionButton == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.footer;
         FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
         if (footer == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.toolbar;
         MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         // The root type is checked only at this cast. A root of another type throws
         // ClassCastException after all ten lookups have succeeded.
         return new SearchToolbarBinding((WindowInsetsFrameLayout) rootView,
             searchField, menuContainer, appBar, bodyContainer, title, icon, actionRow,
             actionButton, footer, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static SearchToolbarBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SearchToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached so that attaching stays under attachToParent's control.
      // Passing parent still gives the root layout params built from it.
      View root = inflater.inflate(AppResources.ResourceIds2.search_toolbar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
