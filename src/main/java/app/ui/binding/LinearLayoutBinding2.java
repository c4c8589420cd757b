package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.AppResources;

@SuppressWarnings("unused")
public final class LinearLayoutBinding2 implements ViewBinding {
   private final LinearLayout root;

   private LinearLayoutBinding2(LinearLayout root) {
      this.root = root;
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }

   /**
    * With no child lookups, nothing else would touch rootView. Casting null succeeds in Java, so
    * without this check a null root would be stored silently.
    */
   public static LinearLayoutBinding2 bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LinearLayoutBinding2((LinearLayout) rootView);
   }

   public static LinearLayoutBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LinearLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
      View root = inflater.inflate(AppResources.ResourceIds2.linear_layout_2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
