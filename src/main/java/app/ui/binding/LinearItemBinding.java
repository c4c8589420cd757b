/*
 * Binds the linear_item layout, a LinearLayout root with an icon and a label, to two final fields.
 * inflate builds the layout and passes its root to bind. bind finds icon_image and then
 * label_text, constructing the binding only when both exist and otherwise throwing a
 * NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class LinearItemBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageView iconView;

   public final TextView labelView;

   private LinearItemBinding(final LinearLayout rootView, final ImageView iconView,
         final TextView labelView) {
      this.rootView = rootView;
      this.iconView = iconView;
      this.labelView = labelView;
   }

   /**
    * There is no labeled block here. A null at either step falls through to the throw, with id
    * holding R.id.icon_image or R.id.label_text; a missing icon means label_text is never
    * searched. The root must be a LinearLayout.
    */
   public static LinearItemBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id = R.id.icon_image;
      final ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView != null) {
         id = R.id.label_text;
         final TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (labelView != null) {
            return new LinearItemBinding((LinearLayout) rootView, iconView, labelView);
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static LinearItemBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LinearItemBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only lends layout params; attaching happens below and needs a non-null parent
      // when attachToParent is true.
      final View root = inflater.inflate(R.layout.linear_item, parent, false);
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
