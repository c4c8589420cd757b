package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class IconLabelBinding3 implements ViewBinding {
   private final LinearLayout root;

   public final ImageView icon;

   public final TextView label;

   private IconLabelBinding3(LinearLayout root, ImageView icon, TextView label) {
      this.root = root;
      this.icon = icon;
      this.label = label;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static IconLabelBinding3 bind(View rootView) {
      int id;
      missingId: {
         // The icon is looked up first, so when both views are absent only item_icon is reported.
         id = AppResources.ResourceIds.item_icon;
         ImageView icon = ViewBindings.findChildViewById(rootView, id);
         if (icon == null) {
            break missingId;
         }

         // label is read from the caption_text id, the same id FrameCaptionBinding binds as text.
         id = AppResources.ResourceIds.caption_text;
         TextView label = ViewBindings.findChildViewById(rootView, id);
         if (label == null) {
            break missingId;
         }

         // The root type is checked only at this cast, after both lookups succeed.
         return new IconLabelBinding3((LinearLayout) rootView, icon, label);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static IconLabelBinding3 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static IconLabelBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached, and attachToParent decides whether it is added to parent.
      View root = inflater.inflate(AppResources.ResourceIds2.icon_label_3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
