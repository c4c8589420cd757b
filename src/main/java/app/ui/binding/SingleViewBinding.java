/*
 * Binds the single_view layout, whose only bound view is its root: bind does no lookups and stores
 * the same view as both rootView and contentView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class SingleViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   /**
    * Always the same object as getRoot().
    */
   @NonNull
   public final View contentView;

   private SingleViewBinding(@NonNull View rootView, @NonNull View contentView) {
      this.rootView = rootView;
      this.contentView = contentView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SingleViewBinding inflate(@NonNull LayoutInflater inflater) {
      return SingleViewBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static SingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The root is inflated detached, then optionally attached below.
      View root = inflater.inflate(R.layout.single_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return SingleViewBinding.bind(root);
   }

   @NonNull
   public static SingleViewBinding bind(@NonNull View rootView) {
      // This null check is bind's only check, as there are no child lookups to fail.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root is passed twice, so contentView and getRoot() are one view.
      return new SingleViewBinding(rootView, rootView);
   }
}
