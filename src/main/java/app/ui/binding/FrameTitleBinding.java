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
public final class FrameTitleBinding implements ViewBinding {
   private final FrameLayout root;

   public final TextView text;

   private FrameTitleBinding(FrameLayout root, TextView text) {
      this.root = root;
      this.text = text;
   }

   @Override
   public FrameLayout getRoot() {
      return root;
   }

   public static FrameTitleBinding bind(View rootView) {
      int id;
      missingId: {
         // A missing or non-TextView title_text is the only way bind fails before the root cast.
         id = AppResources.ResourceIds.title_text;
         TextView text = ViewBindings.findChildViewById(rootView, id);
         if (text == null) {
            break missingId;
         }

         // A root that is not a FrameLayout throws ClassCastException here.
         return new FrameTitleBinding((FrameLayout) rootView, text);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FrameTitleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FrameTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached and added to parent only when attachToParent is set.
      View root = inflater.inflate(AppResources.ResourceIds2.frame_title, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
