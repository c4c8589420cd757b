/*
 * Gives typed access to a layout whose only bound view is its LinearLayout root; inflate creates
 * the root and bind merely checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class LinearRootBinding implements ViewBinding {
   private final LinearLayout rootView;

   private LinearRootBinding(LinearLayout rootView) {
      this.rootView = rootView;
   }

   /**
    * With no children to look up, nothing else would dereference rootView, so this explicit check
    * is what rejects a null argument. A root that is not a LinearLayout fails at the cast with
    * ClassCastException.
    */
   public static LinearRootBinding bind(View rootView) {
      if (rootView == null) {
         throw new java.lang.NullPointerException("rootView");
      }

      return new LinearRootBinding((LinearLayout)rootView);
   }

   public static LinearRootBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LinearRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.linear_root, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
