/*
 * Binds the frame_text layout, a FrameLayout root with a title and a subtitle text, to two final
 * fields. inflate builds the layout and passes its root to bind. bind finds frame_title and then
 * caption_text, constructing the binding only when both exist and otherwise throwing a
 * NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FrameTextBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final TextView subtitleView;

   public final TextView titleView;

   private FrameTextBinding(final FrameLayout rootView, final TextView titleView,
         final TextView subtitleView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   /**
    * The subtitle comes from R.id.caption_text, which is searched only after frame_title is found.
    * For example, a layout with a title but no caption_text throws naming caption_text. The root
    * must be a FrameLayout for the cast.
    */
   public static FrameTextBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.frame_title;
         final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            id = R.id.caption_text;
            final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
               return new FrameTextBinding((FrameLayout) rootView, titleView, subtitleView);
            }
            break missingId;
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FrameTextBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FrameTextBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only lends layout params here, and addView below needs a non-null parent when
      // attachToParent is true.
      final View root = inflater.inflate(R.layout.frame_text, parent, false);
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
