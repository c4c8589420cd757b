/*
 * Binds a stats_row layout whose RelativeLayout root holds six TextViews, each exposed as a final
 * field. bind checks them in the order title_view, subtitle_view, value_view, caption_view,
 * count_view, footer_view. It throws NullPointerException with the full resource name of the first
 * one not found; otherwise it builds the binding, which only stores references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsRowBinding4 implements ViewBinding {
   /**
    * Private and reachable only through getRoot, typed as RelativeLayout.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView subtitleView;

   @NonNull
   public final TextView valueView;

   @NonNull
   public final TextView captionView;

   @NonNull
   public final TextView countView;

   @NonNull
   public final TextView footerView;

   private StatsRowBinding4(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
       @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView captionView,
       @NonNull TextView countView, @NonNull TextView footerView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.captionView = captionView;
      this.countView = countView;
      this.footerView = footerView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static StatsRowBinding4 inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static StatsRowBinding4 inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached, so the returned root is the RelativeLayout itself. When
      // attachToParent is true it is added through parent.addView, so the parent must be non-null.
      View root = inflater.inflate(R.layout.stats_row, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static StatsRowBinding4 bind(@NonNull View rootView) {
      int id;
      // With count_view absent, the first four lookups succeed, id is left at R.id.count_view for
      // the message, and footer_view is never looked up.
      missingId: {
        id = R.id.title_view;
        // The view under each id must be a TextView or a subclass, or the cast throws
        // ClassCastException.
        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = R.id.subtitle_view;
        TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
          break missingId;
        }

        id = R.id.value_view;
        TextView valueView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (valueView == null) {
          break missingId;
        }

        id = R.id.caption_view;
        TextView captionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (captionView == null) {
          break missingId;
        }

        id = R.id.count_view;
        TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (countView == null) {
          break missingId;
        }

        id = R.id.footer_view;
        TextView footerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footerView == null) {
          break missingId;
        }

        // The root is cast to RelativeLayout, so a root of another layout class throws
        // ClassCastException.
        return new StatsRowBinding4((RelativeLayout) rootView, titleView, subtitleView, valueView,
            captionView, countView, footerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
