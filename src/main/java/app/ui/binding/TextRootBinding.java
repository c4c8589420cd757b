/*
 * Gives a typed handle to a layout that is a single TextView; bind only checks for null and casts,
 * and the inflate overloads feed it the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class TextRootBinding implements ViewBinding {
   private final TextView rootView;

   private TextRootBinding(TextView rootView) {
      this.rootView = rootView;
   }

   /**
    * With no child lookups, this explicit check is what rejects null; a root of another view type
    * fails at the cast with ClassCastException.
    */
   public static TextRootBinding bind(View rootView) {
      if (rootView == null) {
         throw new java.lang.NullPointerException("rootView");
      }

      return new TextRootBinding((TextView)rootView);
   }

   public static TextRootBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached so the TextView root itself is returned and cast by bind, then attaches it
    * to parent only when asked.
    */
   public static TextRootBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.text_root, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public TextView getRoot() {
      return rootView;
   }
}
