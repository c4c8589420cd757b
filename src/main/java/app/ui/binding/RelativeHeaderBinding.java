package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class RelativeHeaderBinding implements ViewBinding {
   private final RelativeLayout root;

   public final TextView headerText;

   public final LinearLayout bodyRow;

   public final View divider;

   public final TextView footerText;

   private RelativeHeaderBinding(RelativeLayout root, TextView headerText, LinearLayout bodyRow,
            View divider, TextView footerText) {
      this.root = root;
      this.headerText = headerText;
      this.bodyRow = bodyRow;
      this.divider = divider;
      this.footerText = footerText;
   }

   @Override
   public RelativeLayout getRoot() {
      return root;
   }

   public static RelativeHeaderBinding bind(View rootView) {
      int id;
      // id always holds the id of the last lookup tried, so on break it names the view that was
      // not found.
      missingId: {
         id = AppResources.ResourceIds.header_text;
         TextView headerText = ViewBindings.findChildViewById(rootView, id);
         if (headerText == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.body_row;
         LinearLayout bodyRow = ViewBindings.findChildViewById(rootView, id);
         if (bodyRow == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.divider;
         // divider is typed as plain View, so any view type carrying this id is accepted.
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.footer_text;
         TextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }

         // A root that is not a RelativeLayout throws ClassCastException here, after the four
         // lookups.
         return new RelativeHeaderBinding((RelativeLayout) rootView,
             headerText, bodyRow, divider, footerText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static RelativeHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RelativeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached and added below only when attachToParent is set. A null
      // parent with attachToParent true fails at addView.
      View root = inflater.inflate(AppResources.ResourceIds2.relative_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
