package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class SixButtonBinding implements ViewBinding {
   private final ConstraintLayout root;

   public final MaterialButton buttonOne;

   public final MaterialButton buttonTwo;

   public final MaterialButton buttonThree;

   public final MaterialButton buttonFour;

   public final MaterialButton buttonFive;

   public final MaterialButton buttonSix;

   private SixButtonBinding(ConstraintLayout root, MaterialButton buttonOne,
            MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour,
            MaterialButton buttonFive, MaterialButton buttonSix) {
      this.root = root;
      this.buttonOne = buttonOne;
      this.buttonTwo = buttonTwo;
      this.buttonThree = buttonThree;
      this.buttonFour = buttonFour;
      this.buttonFive = buttonFive;
      this.buttonSix = buttonSix;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   public static SixButtonBinding bind(View rootView) {
      int id;
      // Lookups run from button_one to button_six and stop at the first miss. Only that id is
      // named in the exception.
      missingId: {
         id = AppResources.ResourceIds.button_one;
         // A view with this id that is not a MaterialButton throws ClassCastException here rather
         // than being reported as missing.
         MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
         if (buttonOne == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.button_two;
         MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
         if (buttonTwo == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.button_three;
         MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
         if (buttonThree == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.button_four;
         MaterialButton buttonFour = ViewBindings.findChildViewById(rootView, id);
         if (buttonFour == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.button_five;
         MaterialButton buttonFive = ViewBindings.findChildViewById(rootView, id);
         if (buttonFive == null) {
            break missingId;
         }

         id = AppResources.ResourceIds.button_six;
         MaterialButton buttonSix = ViewBindings.findChildViewById(rootView, id);
         if (buttonSix == null) {
            break missingId;
         }

         // The root type is checked only here, after every button has been found.
         return new SixButtonBinding((ConstraintLayout) rootView, buttonOne,
             buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static SixButtonBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SixButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      // The root is inflated unattached so that attachToParent alone decides attaching. The parent
      // still supplies its layout params.
      View root = inflater.inflate(AppResources.ResourceIds2.six_button, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
