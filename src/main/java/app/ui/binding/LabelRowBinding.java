/*
 * Binds the label_row layout, a LinearLayout root with a text label and a divider. inflate builds
 * the tree and passes the root to bind. bind resolves the two children by id, reporting the first
 * absent one by resource name.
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

public final class LabelRowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView label;

   private LabelRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull View divider) {
      this.rootView = rootView;
      this.label = label;
      this.divider = divider;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LabelRowBinding inflate(@NonNull LayoutInflater inflater) {
      return LabelRowBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static LabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The root is inflated detached so it is what gets returned and bound; the parent only lends
      // layout params.
      View root = inflater.inflate(R.layout.label_row, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return LabelRowBinding.bind(root);
   }

   @NonNull
   public static LabelRowBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // The label is found under R.id.labelText.
        id = R.id.labelText;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = R.id.divider;
        // divider is kept as a plain View, so a view of any class under R.id.divider satisfies the
        // lookup.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        // The root cast to LinearLayout runs last, after both lookups.
        return new LabelRowBinding((LinearLayout) rootView, label, divider);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
