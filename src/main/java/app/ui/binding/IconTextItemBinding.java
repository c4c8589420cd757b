/*
 * Binds the icon and label of the icon_text_item layout after inflating that layout straight into
 * a parent the caller supplies. Both entry points require a parent. The binding's root is that
 * parent rather than the layout's top view, because bind runs on the parent after inflation. A
 * missing child raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class IconTextItemBinding implements ViewBinding {
   public final ImageView icon;

   public final TextView label;

   private final View rootView;

   private IconTextItemBinding(final View rootView, final ImageView icon, final TextView label) {
      this.rootView = rootView;
      this.icon = icon;
      this.label = label;
   }

   /** The name GalleryTabButton inflates through; same as inflateInto. */
   public static IconTextItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
      return inflateInto(inflater, parent);
   }

   /**
    * Keeps the root as a plain View with no cast, so any container holding the two children can be
    * bound. Lookups go icon_text_icon, then icon_text_label.
    */
   public static IconTextItemBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.icon_text_icon;
         final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (icon != null) {
            id = R.id.icon_text_label;
            final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
               return new IconTextItemBinding(rootView, icon, label);
            }
            break missingId;
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static IconTextItemBinding inflateInto(final LayoutInflater inflater,
         final ViewGroup parent) {
      // A null parent is refused before anything is inflated, with the message parent.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The two-argument inflate attaches the inflated views to parent. Binding parent then
         // finds them among its descendants, and getRoot returns parent.
         inflater.inflate(R.layout.icon_text_item, parent);
         return bind(parent);
      }
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
