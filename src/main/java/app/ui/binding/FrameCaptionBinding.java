package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class FrameCaptionBinding implements ViewBinding {
   private final FrameLayout root;

   public final TextView text;

   private FrameCaptionBinding(FrameLayout root, TextView text) {
      this.root = root;
      this.text = text;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }

   public static FrameCaptionBinding bind(View rootView) {
      int id;
      missingId: {
         // If no view below rootView has caption_text, the exception below names that id.
         id = AppResources.ResourceIds.caption_text;
         TextView text = ViewBindings.findChildViewById(rootView, id);
         if (text == null) {
            break missingId;
         }

         // A root that is not a FrameLayout throws ClassCastException here.
         return new FrameCaptionBinding((FrameLayout) rootView, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FrameCaptionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FrameCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached and added to parent only when attachToParent is set.
      View root = inflater.inflate(AppResources.ResourceIds2.frame_caption, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
