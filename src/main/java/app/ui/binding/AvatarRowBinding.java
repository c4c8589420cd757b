/*
 * Holds the views of one avatar_row layout: a LinearLayout root with a divider, icon, spacer,
 * rounded avatar image and name text. Either inflate method ends in bind, which resolves the five
 * children by id in order. It throws a NullPointerException naming the first one it cannot find.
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

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarRowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final View divider;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final View spacer;

   @NonNull
   public final RoundedImageView avatar;

   @NonNull
   public final TextView name;

   private AvatarRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
       @NonNull ImageView icon, @NonNull View spacer, @NonNull RoundedImageView avatar,
       @NonNull TextView name) {
      this.rootView = rootView;
      this.divider = divider;
      this.icon = icon;
      this.spacer = spacer;
      this.avatar = avatar;
      this.name = name;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static AvatarRowBinding inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached, so the root, not the parent, is returned. The root is
      // added to parent afterwards only when attachToParent is true, which then needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.avatar_row, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static AvatarRowBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run divider, icon, spacer, avatar, name. If both avatar_icon and avatar_spacer are
      // absent, id still equals R.id.avatar_icon at the break, so only that one is reported.
      missingId: {
        id = R.id.avatar_divider;
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.avatar_icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.avatar_spacer;
        View spacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
          break missingId;
        }

        id = R.id.avatar;
        // A view under R.id.avatar that is not a RoundedImageView fails this cast with
        // ClassCastException rather than the missing-view error.
        RoundedImageView avatar = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
          break missingId;
        }

        id = R.id.name;
        TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }

        // This is reached only when all five lookups returned non-null, so every public field is
        // set. A root that is not a LinearLayout throws ClassCastException here.
        return new AvatarRowBinding((LinearLayout) rootView, divider, icon, spacer, avatar, name);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
