/*
 * Binds the icon_row layout, a LinearLayout root holding a label and two icons. bind looks up the
 * label and the icons in order and throws with the resource name of the first absent one. The
 * constructor then makes two more lookups, for the background and foreground image views. Both
 * inflate overloads end in bind, so every route to an instance passes all five checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class IconRowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView firstIcon;

   @NonNull
   public final TextView label;

   @NonNull
   public final ImageView secondIcon;

   @NonNull
   public final android.widget.ImageView lotDimensionsBackground;

   @NonNull
   public final android.widget.ImageView lotDimensionsForeground;

   private IconRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull ImageView firstIcon,
       @NonNull ImageView secondIcon) {
      this.rootView = rootView;
      this.label = label;
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
       // These two are resolved in the constructor, after label, firstIcon and secondIcon were
       // found; a missing one throws with a message built from the literal field name.
       this.lotDimensionsBackground = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lotDimensionsBackground),
               "Missing required view with ID: lotDimensionsBackground");
       this.lotDimensionsForeground = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lotDimensionsForeground),
               "Missing required view with ID: lotDimensionsForeground");
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the root's layout_ attributes yield no layout params and the row stays
      // detached.
      return IconRowBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.icon_row, parent, false);
      if (attachToParent) {
         // attachToParent true needs a non-null parent, or addView throws NullPointerException.
         parent.addView(root);
      }
      return IconRowBinding.bind(root);
   }

   @NonNull
   public static IconRowBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // The label is found under R.id.rowLabel.
        id = R.id.rowLabel;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = R.id.firstIcon;
        ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
        if (firstIcon == null) {
          break missingId;
        }

        id = R.id.secondIcon;
        ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondIcon == null) {
          break missingId;
        }

        // The cast to LinearLayout comes after all three lookups; a root of another type throws
        // ClassCastException here.
        return new IconRowBinding((LinearLayout) rootView, label, firstIcon, secondIcon);
      }
      // id still holds the lookup that returned null, e.g. R.id.secondIcon when only that icon is
      // absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
