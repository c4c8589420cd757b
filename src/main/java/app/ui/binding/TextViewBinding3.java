/*
 * Binds a text_item layout whose root is itself a TextView. There are no children to look up, so
 * bind only null-checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding3 implements ViewBinding {
   @NonNull
   private final TextView rootView;

   private TextViewBinding3(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return rootView;
   }

   @NonNull
   public static TextViewBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static TextViewBinding3 inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Detached inflate followed by an optional addView, so the returned root is the TextView
      // itself and not the parent.
      View root = inflater.inflate(R.layout.text_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TextViewBinding3 bind(@NonNull View rootView) {
      // Casting null would succeed, so this check is what keeps getRoot from returning null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root that is not a TextView throws ClassCastException.
      return new TextViewBinding3((TextView) rootView);
   }
}
