/*
 * Binds the views of a constraint-layout text layout for typed access. bind checks four children:
 * header, two texts and footer. The constructor then looks up three more itself: two Material
 * buttons and a count text. A binding is therefore returned only when all seven are present.
 * Missing views found by bind are reported by full resource name, while those found by the
 * constructor are reported by a fixed bare name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.constraint_text with a ConstraintLayout root. All four fields are set,
 * or bind throws.
 */
public final class ConstraintTextBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final LinearLayout footerLayout;

   public final LinearLayout headerLayout;

   public final TextView primaryText;

   public final TextView secondaryText;

   /**
    * The three annotated fields are filled by the constructor rather than by bind, so they are
    * checked only after the four lookups in bind have all succeeded.
    */
   @androidx.annotation.NonNull
   public final com.google.android.material.button.MaterialButton deleteButton;

   @androidx.annotation.NonNull
   public final android.widget.TextView folderCountText;

   @androidx.annotation.NonNull
   public final com.google.android.material.button.MaterialButton shareButton;

   private ConstraintTextBinding(ConstraintLayout rootView, LinearLayout headerLayout,
       TextView primaryText, TextView secondaryText, LinearLayout footerLayout) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.footerLayout = footerLayout;
       // requireNonNull throws NullPointerException with the given text when the lookup returns
       // null. The three checks run in this order, so with both deleteButton and shareButton
       // absent the message names deleteButton.
       this.deleteButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.deleteButton),
               "Missing required view with ID: deleteButton");
       this.folderCountText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.folderCountText),
               "Missing required view with ID: folderCountText");
       this.shareButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shareButton),
               "Missing required view with ID: shareButton");
   }

   /**
    * i is reassigned before every lookup, so the failure path reports the id that came back null.
    * With headerLayout present and primaryText missing, the throw names primaryText.
    */
   public static ConstraintTextBinding bind(View rootView) {
      int i = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, i);
      if (headerLayout != null) {
         i = R.id.primaryText;
         TextView primaryText = ViewBindings.findChildViewById(rootView, i);
         if (primaryText != null) {
            i = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, i);
            if (secondaryText != null) {
               i = R.id.footerLayout;
               LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, i);
               if (footerLayout != null) {
                  return new ConstraintTextBinding((ConstraintLayout)rootView, headerLayout, primaryText, secondaryText, footerLayout);
               }
            }
         }
      }
      // Turns the failing integer id into its full resource name for the exception message.
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ConstraintTextBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and attaches manually only on request, so bind always receives the layout
    * root itself and never parent.
    */
   public static ConstraintTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.constraint_text, parent, false);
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
