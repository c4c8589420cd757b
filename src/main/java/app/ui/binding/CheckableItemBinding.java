/*
 * Binds the checkable_item layout, a ConstraintLayout root, to final fields for a check box,
 * title, subtitle, rounded avatar, detail text, a Group, and three more views. bind resolves six
 * of them in a nested chain and passes them to the private constructor, which then resolves label,
 * statusGroup and description itself. The two paths report failures differently: the chain names a
 * missing view by its resource name, while the constructor's requireNonNull calls use fixed names.
 * Callers get either a binding with every view field non-null or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class CheckableItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final RoundedImageView avatar;

   public final MaterialCheckBox checkBox;

   public final TextView detailView;

   public final Group group;

   public final TextView subtitleView;

   public final TextView titleView;

   @androidx.annotation.NonNull
   public final android.widget.TextView label;

   @androidx.annotation.NonNull
   public final androidx.constraintlayout.widget.Group statusGroup;

   @androidx.annotation.NonNull
   public final android.widget.TextView description;

   /**
    * Receives only the six views bind has already checked; the other three are fetched inside this
    * constructor.
    */
   private CheckableItemBinding(final ConstraintLayout rootView,
         final MaterialCheckBox checkBox, final TextView titleView,
         final TextView subtitleView, final RoundedImageView avatar,
         final TextView detailView, final Group group) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.avatar = avatar;
      this.detailView = detailView;
      this.group = group;
       // These three lookups run after the six bind-supplied fields are assigned, and they run in
       // order. The first one missing throws, so a layout lacking both label and description
       // reports only label.
       this.label = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label),
               "Missing required view with ID: label");
       this.statusGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.statusGroup),
               "Missing required view with ID: statusGroup");
       this.description = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.description),
               "Missing required view with ID: description");
   }

   /**
    * Searches check_box, checkable_title, label_text, checkable_avatar, checkable_detail and
    * checkable_group in that order; subtitleView comes from R.id.label_text. If checkable_avatar
    * is absent, id is left at that value, the later ids are not searched, and the throw below
    * names it.
    */
   public static CheckableItemBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.check_box;
         final MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
         if (checkBox != null) {
            id = R.id.checkable_title;
            final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
               id = R.id.label_text;
               final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (subtitleView != null) {
                  id = R.id.checkable_avatar;
                  final RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                  if (avatar != null) {
                     id = R.id.checkable_detail;
                     final TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (detailView != null) {
                        id = R.id.checkable_group;
                        final Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                           return new CheckableItemBinding((ConstraintLayout) rootView, checkBox, titleView,
                                 subtitleView, avatar, detailView, group);
                        }
                        // Only the innermost failure takes this break; each earlier null falls out
                        // of its if block to the same throw.
                        break missingId;
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup returned null, so id holds exactly the view that was
      // missing.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CheckableItemBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CheckableItemBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // Inflated detached so the parent contributes layout params only; attachToParent true adds
      // it below and needs a non-null parent.
      final View root = inflater.inflate(R.layout.checkable_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
