/*
 * Gives typed access to the views of the button_bar layout. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up four MaterialButton children by id and throws on
 * the first one it cannot find. The LinearLayout root is stored as both the private root and the
 * public container field, so the two always refer to the same object. An instance exists only
 * after bind has found every required view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonBarBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final MaterialButton firstButton;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final MaterialButton fourthButton;

   @NonNull
   public final MaterialButton secondButton;

   @NonNull
   public final MaterialButton thirdButton;

   private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
       @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
       @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton) {
      this.rootView = rootView;
      this.container = container;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
      return ButtonBarBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false, so the parent only supplies layout params; inflate then returns the
      // layout's own root rather than the parent, and attaching happens separately below.
      View root = inflater.inflate(R.layout.button_bar, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws NullPointerException here.
         parent.addView(root);
      }
      return ButtonBarBinding.bind(root);
   }

   @NonNull
   public static ButtonBarBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than a missing-view error.
        LinearLayout container = (LinearLayout) rootView;
        id = R.id.firstButton;
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = R.id.secondButton;
        MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        id = R.id.thirdButton;
        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) {
          break missingId;
        }

        id = R.id.fourthButton;
        MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
        if (fourthButton == null) {
          break missingId;
        }

        return new ButtonBarBinding((LinearLayout) rootView, container, firstButton, secondButton, thirdButton,
            fourthButton);
      }
      // Reached only through a break, so id still holds the id whose lookup returned null; if
      // thirdButton is absent, for example, id is R.id.thirdButton and its full resource name goes
      // into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
