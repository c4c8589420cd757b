/*
 * Holds a layout whose root is one TextView, reachable only through getRoot; inflate creates the
 * view from text_only and passes it to bind.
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

public final class TextOnlyBinding2 implements ViewBinding {
   @NonNull
   private final TextView rootView;

   private TextOnlyBinding2(@NonNull TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return rootView;
   }

   @NonNull
   public static TextOnlyBinding2 bind(@NonNull View rootView) {
      // The check throws a NullPointerException naming rootView before the cast; a non-null root
      // that is not a TextView throws ClassCastException instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new TextOnlyBinding2((TextView) rootView);
   }

   @NonNull
   public static TextOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TextOnlyBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.text_only, parent, false);
      // Attaching here, after inflation, requires a non-null parent whenever attachToParent is
      // true.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
