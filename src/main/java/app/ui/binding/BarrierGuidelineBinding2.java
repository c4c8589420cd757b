/*
 * Binds the barrier_guideline layout's ConstraintLayout root to typed final fields for its
 * barrier, its guideline and two text views. Either inflate, which builds
 * R.layout.barrier_guideline, or bind on an existing root runs a chain of child lookups. The
 * private constructor is reached only after all four children are found, so each child field of a
 * returned instance is non-null. A missing child ends the chain with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class BarrierGuidelineBinding2 implements ViewBinding {
   public final Barrier barrier;

   public final Guideline guideline;

   private final ConstraintLayout rootView;

   public final TextView firstText;

   public final TextView secondText;

   private BarrierGuidelineBinding2(final ConstraintLayout rootView, final Barrier barrier,
         final Guideline guideline, final TextView firstText, final TextView secondText) {
      this.rootView = rootView;
      this.barrier = barrier;
      this.guideline = guideline;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   /**
    * Looks children up in a fixed order: barrier, guideline, first_text, second_text. The first
    * null stops the chain with id left on that view; for example, if guideline is absent, id stays
    * R.id.guideline and first_text is never searched. The root must be a ConstraintLayout, or the
    * cast throws ClassCastException.
    */
   public static BarrierGuidelineBinding2 bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.barrier;
         final Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
         if (barrier != null) {
            id = R.id.guideline;
            final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
               id = R.id.first_text;
               final TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (firstText != null) {
                  id = R.id.second_text;
                  final TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (secondText != null) {
                     return new BarrierGuidelineBinding2((ConstraintLayout) rootView, barrier, guideline, firstText,
                           secondText);
                  }
                  // Leaves the labeled block with id still set to R.id.second_text. Earlier
                  // failures reach the same throw by falling out of their if blocks.
                  break missingId;
               }
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static BarrierGuidelineBinding2 inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static BarrierGuidelineBinding2 inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // Passing attachToRoot false lets parent supply layout params without adding the view.
      // Adding happens below only when asked, so attachToParent true with a null parent fails at
      // addView.
      final View root = inflater.inflate(R.layout.barrier_guideline, parent, false);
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
