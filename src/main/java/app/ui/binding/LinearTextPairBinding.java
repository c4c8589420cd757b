/*
 * Binds a two-text linear layout. bind resolves the title text, then the subtitle text, and wraps
 * them together with the root. The inflate overloads produce the root first and hand it to bind. A
 * missing text stops the process with an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Typed handle to the views of the R.layout.linear_text_pair layout. Every field is non-null
 * once bind returns.
 */
public final class LinearTextPairBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * The title comes before the subtitle in the argument list, and bind passes them in that order.
    * Both are TextViews, so swapping them would still compile.
    */
   private LinearTextPairBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   /**
    * Looks up the ids pairTitleText and pairSubtitleText, which differ from the field names. If
    * the title is found but the subtitle is missing, i still equals R.id.pairSubtitleText when
    * control reaches the throw.
    */
   public static LinearTextPairBinding bind(View rootView) {
      int i = R.id.pairTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText != null) {
         i = R.id.pairSubtitleText;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
         if (subtitleText != null) {
            return new LinearTextPairBinding((LinearLayout)rootView, titleText, subtitleText);
         }
      }
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static LinearTextPairBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent only lets the inflater build layout parameters; the root is attached separately when
    * requested, and a true flag needs a non-null parent.
    */
   public static LinearTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.linear_text_pair, parent, false);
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
