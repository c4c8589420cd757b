/*
 * Binds the profile_header layout, a ConstraintLayout root with title and subtitle texts, two
 * dividers, a barrier, an avatar, name, detail and count texts and two spacers. bind walks twelve
 * ids in order and throws on the first absent one, naming it by resource name. The constructor
 * then resolves four more views (photo, detailsText, relationshipLabel, recommenderText) and
 * throws if any of those is missing. An instance therefore exists only when all sixteen views were
 * found. Both inflate overloads finish in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ProfileHeaderBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Barrier barrier;

   /**
    * Found under R.id.image, not under an id matching its field name.
    */
   @NonNull
   public final ShapeableImageView avatar;

   @NonNull
   public final View bottomDivider;

   @NonNull
   public final TextView countText;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView label;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final Space startSpacer;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final Space endSpacer;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final View topDivider;

   /**
    * Resolved in the constructor rather than in bind, like the three fields after it.
    */
   @NonNull
   public final android.widget.ImageView photo;

   @NonNull
   public final android.widget.TextView detailsText;

   @NonNull
   public final android.widget.TextView relationshipLabel;

   @NonNull
   public final android.widget.TextView recommenderText;

   private ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
       @NonNull TextView subtitleText, @NonNull View topDivider, @NonNull Barrier barrier, @NonNull TextView label,
       @NonNull ShapeableImageView avatar, @NonNull TextView nameText, @NonNull TextView detailText,
       @NonNull Space startSpacer, @NonNull TextView countText, @NonNull View bottomDivider,
       @NonNull Space endSpacer) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.topDivider = topDivider;
      this.barrier = barrier;
      this.label = label;
      this.avatar = avatar;
      this.nameText = nameText;
      this.detailText = detailText;
      this.startSpacer = startSpacer;
      this.countText = countText;
      this.bottomDivider = bottomDivider;
      this.endSpacer = endSpacer;
       // These lookups start only after bind has found all twelve views; a missing one throws
       // NullPointerException with the literal field name, e.g. "Missing required view with ID:
       // photo", without calling getResourceName.
       this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
               "Missing required view with ID: photo");
       this.detailsText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.detailsText),
               "Missing required view with ID: detailsText");
       this.relationshipLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.relationshipLabel),
               "Missing required view with ID: relationshipLabel");
       this.recommenderText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recommenderText),
               "Missing required view with ID: recommenderText");
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return ProfileHeaderBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The root is inflated detached so that it, not the parent, is what gets bound.
      View root = inflater.inflate(R.layout.profile_header, parent, false);
      if (attachToParent) {
         // attachToParent true with a null parent throws NullPointerException from addView.
         parent.addView(root);
      }
      return ProfileHeaderBinding.bind(root);
   }

   @NonNull
   public static ProfileHeaderBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // Order only matters for reporting: with both titleText and countText absent, titleText is
        // checked first and is the one named.
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.topDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) {
          break missingId;
        }

        // Barrier is itself a View subclass, so it is found by id like the drawn widgets.
        id = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
          break missingId;
        }

        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = R.id.image;
        ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
          break missingId;
        }

        id = R.id.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.detailText;
        TextView detailText = ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        // Space views are required too; a missing spacer fails binding just as a missing text
        // would.
        id = R.id.startSpacer;
        Space startSpacer = ViewBindings.findChildViewById(rootView, id);
        if (startSpacer == null) {
          break missingId;
        }

        id = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
          break missingId;
        }

        id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) {
          break missingId;
        }

        id = R.id.endSpacer;
        Space endSpacer = ViewBindings.findChildViewById(rootView, id);
        if (endSpacer == null) {
          break missingId;
        }

        // The arguments follow the constructor's order, which matches the lookup order rather than
        // the field declaration order.
        return new ProfileHeaderBinding((ConstraintLayout) rootView, titleText, subtitleText, topDivider, barrier,
            label, avatar, nameText, detailText, startSpacer, countText, bottomDivider, endSpacer);
      }
      // Reached only by a break; id is the last id assigned, which is the one whose lookup
      // returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
