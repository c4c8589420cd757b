/*
 * Binds the two_text_item layout, a LinearLayout root with two text views. inflate creates the
 * tree and passes its root to bind. bind finds the first and second texts by id, throwing with the
 * resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class TwoTextBinding2 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   private TwoTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
      return TwoTextBinding2.inflate(inflater, null, false);
   }

   @NonNull
   public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false, so the item root is returned and the parent only shapes its layout
      // params.
      View root = inflater.inflate(R.layout.two_text_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return TwoTextBinding2.bind(root);
   }

   @NonNull
   public static TwoTextBinding2 bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // firstText is found under R.id.label.
        id = R.id.label;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
          break missingId;
        }

        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
          break missingId;
        }

        // The cast to LinearLayout happens only after both texts are found.
        return new TwoTextBinding2((LinearLayout) rootView, firstText, secondText);
      }
      // With the label present but secondText absent, id here is R.id.secondText.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
