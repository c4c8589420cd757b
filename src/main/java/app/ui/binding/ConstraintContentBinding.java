/*
 * Exposes the twenty-three named children of a constraint_content layout as final fields, under a
 * ConstraintLayout root: image views, text views, untyped View children and one Barrier. Inflation
 * goes through inflateAttached into bind. bind resolves every child by id in the same order as the
 * constructor parameters and stops at the first lookup that returns null. The constructor only
 * copies references, so a binding object exists only when all twenty-three views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintContentBinding implements ViewBinding {
   /**
    * Returned by getRoot; kept private so callers reach the root only through that method.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Fields are declared in the same order that bind looks them up and that the constructor
    * receives them.
    */
   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView title;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView label;

   @NonNull
   public final View separator;

   @NonNull
   public final TextView value;

   /**
    * Barrier is a ConstraintLayout helper view; it is looked up by id like the other children.
    */
   @NonNull
   public final Barrier barrier;

   @NonNull
   public final TextView caption;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final TextView hint;

   @NonNull
   public final ImageView badge;

   @NonNull
   public final TextView count;

   @NonNull
   public final TextView date;

   @NonNull
   public final ImageView thumbnail;

   @NonNull
   public final TextView summary;

   @NonNull
   public final View spacer;

   @NonNull
   public final TextView note;

   @NonNull
   public final View footerDivider;

   @NonNull
   public final TextView footer;

   @NonNull
   public final ImageView arrow;

   @NonNull
   public final TextView detail;

   @NonNull
   public final View bottomSpacer;

   /**
    * Parameter order matches the lookup order in bind. With many arguments of the same TextView
    * and View types, swapping two would still compile but bind the wrong views.
    */
   private ConstraintContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
       @NonNull TextView title, @NonNull View divider, @NonNull TextView subtitle,
       @NonNull TextView label, @NonNull View separator, @NonNull TextView value,
       @NonNull Barrier barrier, @NonNull TextView caption, @NonNull View dividerBottom,
       @NonNull TextView hint, @NonNull ImageView badge, @NonNull TextView count,
       @NonNull TextView date, @NonNull ImageView thumbnail, @NonNull TextView summary,
       @NonNull View spacer, @NonNull TextView note, @NonNull View footerDivider,
       @NonNull TextView footer, @NonNull ImageView arrow, @NonNull TextView detail,
       @NonNull View bottomSpacer) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.divider = divider;
      this.subtitle = subtitle;
      this.label = label;
      this.separator = separator;
      this.value = value;
      this.barrier = barrier;
      this.caption = caption;
      this.dividerBottom = dividerBottom;
      this.hint = hint;
      this.badge = badge;
      this.count = count;
      this.date = date;
      this.thumbnail = thumbnail;
      this.summary = summary;
      this.spacer = spacer;
      this.note = note;
      this.footerDivider = footerDivider;
      this.footer = footer;
      this.arrow = arrow;
      this.detail = detail;
      this.bottomSpacer = bottomSpacer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // The covariant return of ViewBinding.getRoot gives callers the ConstraintLayout type
      // without casting.
      return rootView;
   }

   @NonNull
   public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so callers that need layout params from a parent should use
      // inflateAttached.
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static ConstraintContentBinding inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the returned root is the ConstraintLayout itself. With
      // attachToParent true, the parent must be non-null because the root is added through
      // parent.addView.
      View root = inflater.inflate(R.layout.constraint_content, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ConstraintContentBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before each lookup, so after a break it names the view that was missing.
      // For example, if the first ten views through divider_bottom resolve and R.id.hint does not,
      // the exception reports hint, and badge through bottom_spacer are never looked up.
      missingId: {
        id = R.id.icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // divider, separator, divider_bottom, spacer, footer_divider and bottom_spacer are fetched
        // as plain View, so any view class under those ids is accepted without a cast.
        id = R.id.divider;
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.subtitle;
        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
          break missingId;
        }

        id = R.id.label;
        TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = R.id.separator;
        View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
          break missingId;
        }

        id = R.id.value;
        TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (value == null) {
          break missingId;
        }

        id = R.id.barrier;
        // A view under R.id.barrier that is not a Barrier throws ClassCastException here, which is
        // separate from the missing-view NullPointerException.
        Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (barrier == null) {
          break missingId;
        }

        id = R.id.caption;
        TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
          break missingId;
        }

        // Field names are camel-case forms of the ids; for example, R.id.divider_bottom becomes
        // dividerBottom. Renaming an id in the layout means changing the matching line here.
        id = R.id.divider_bottom;
        View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
          break missingId;
        }

        id = R.id.hint;
        TextView hint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (hint == null) {
          break missingId;
        }

        id = R.id.badge;
        ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
          break missingId;
        }

        id = R.id.count;
        TextView count = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (count == null) {
          break missingId;
        }

        id = R.id.date;
        TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
          break missingId;
        }

        id = R.id.thumbnail;
        ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
          break missingId;
        }

        id = R.id.summary;
        TextView summary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (summary == null) {
          break missingId;
        }

        id = R.id.spacer;
        View spacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
          break missingId;
        }

        id = R.id.note;
        TextView note = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (note == null) {
          break missingId;
        }

        id = R.id.footer_divider;
        View footerDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footerDivider == null) {
          break missingId;
        }

        id = R.id.footer;
        TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
          break missingId;
        }

        id = R.id.arrow;
        ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
          break missingId;
        }

        id = R.id.detail;
        TextView detail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (detail == null) {
          break missingId;
        }

        id = R.id.bottom_spacer;
        View bottomSpacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (bottomSpacer == null) {
          break missingId;
        }

        // Arguments follow the constructor's parameter order. rootView is cast to
        // ConstraintLayout, so a root of another class throws ClassCastException.
        return new ConstraintContentBinding((ConstraintLayout) rootView, icon, title, divider,
            subtitle, label, separator, value, barrier, caption, dividerBottom, hint, badge, count,
            date, thumbnail, summary, spacer, note, footerDivider, footer, arrow, detail,
            bottomSpacer);
      }
      // getResourceName expands the stored int into the readable resource name used in the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
