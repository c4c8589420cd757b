/*
 * Binds a flow_item layout whose root is a FlowLayout. bind looks up no children; it only
 * null-checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nex3z.flowlayout.FlowLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class FlowLayoutBinding3 implements ViewBinding {
   @NonNull
   private final FlowLayout rootView;

   private FlowLayoutBinding3(@NonNull FlowLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FlowLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FlowLayoutBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static FlowLayoutBinding3 inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.flow_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FlowLayoutBinding3 bind(@NonNull View rootView) {
      // Casting null succeeds in Java, so without this check the binding would hold null and
      // getRoot would return it.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root of any class other than FlowLayout throws ClassCastException.
      return new FlowLayoutBinding3((FlowLayout) rootView);
   }
}
