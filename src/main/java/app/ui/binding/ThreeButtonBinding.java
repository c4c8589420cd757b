package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class ThreeButtonBinding implements ViewBinding {
   private final LinearLayout root;

   public final Button firstButton;

   public final Button secondButton;

   public final Button thirdButton;

   private ThreeButtonBinding(LinearLayout root, Button firstButton, Button secondButton,
            Button thirdButton) {
      this.root = root;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   public static ThreeButtonBinding bind(View rootView) {
      int id;
      // Each step stores its id before the lookup. Breaking out of the block therefore leaves id
      // naming the first view that was missing.
      missingId: {
         id = AppResources.ResourceIds.first_button;
         Button firstButton = ViewBindings.findChildViewById(rootView, id);
         if (firstButton == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.second_button;
         Button secondButton = ViewBindings.findChildViewById(rootView, id);
         if (secondButton == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.third_button;
         Button thirdButton = ViewBindings.findChildViewById(rootView, id);
         if (thirdButton == null) {
            break missingId;
         }

         return new ThreeButtonBinding((LinearLayout) rootView, firstButton, secondButton,
             thirdButton);
      }
      // The message carries the resource name of that id rather than the raw number, so it points
      // at the layout entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ThreeButtonBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ThreeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The parent is passed only so the root gets layout params suited to it. Attaching happens
      // separately below, and attachToParent true with a null parent fails at addView.
      View root = inflater.inflate(AppResources.ResourceIds2.three_button, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
