/*
 * Binds the frame_icon_text layout, a FrameLayout root with an icon and a label, to two final
 * fields. inflate builds the layout and passes its root to bind, which finds frame_icon and then
 * frame_label before calling the private constructor. The first missing one raises a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FrameIconTextBinding implements ViewBinding {
   public final ImageView icon;

   public final TextView label;

   private final FrameLayout rootView;

   private FrameIconTextBinding(final FrameLayout rootView, final ImageView icon,
         final TextView label) {
      this.rootView = rootView;
      this.icon = icon;
      this.label = label;
   }

   /**
    * If frame_icon is absent, frame_label is never searched and the error names frame_icon. The
    * root must be a FrameLayout, or the cast throws.
    */
   public static FrameIconTextBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.frame_icon;
         final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (icon != null) {
            id = R.id.frame_label;
            final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
               return new FrameIconTextBinding((FrameLayout) rootView, icon, label);
            }
            break missingId;
         }
      }
      // Only reached with id on the view that came back null.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FrameIconTextBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FrameIconTextBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only lends layout params here; attaching happens below and needs a non-null
      // parent when attachToParent is true.
      final View root = inflater.inflate(R.layout.frame_icon_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }
}
