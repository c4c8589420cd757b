/*
 * Holds typed references to the views of the barrier_guideline layout so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up five required children beneath that root and, when all are found, passes
 * them to the private constructor, which then resolves three more children itself. A missing child
 * surfaces as a NullPointerException naming the absent id, so a layout edit that drops or renames
 * an id fails at bind time rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class BarrierGuidelineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Guideline guideline;

  public final ImageView i1;

  public final TextView t1;

  public final TextView t2;

  /**
   * Unlike the five fields above, logo, title and subtitle are not passed in by bind; the
   * constructor finds them itself.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView logo;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  @androidx.annotation.NonNull
  public final android.widget.TextView subtitle;

  private BarrierGuidelineBinding(ConstraintLayout rootView, Barrier barrier, ImageView i1,
      TextView t1, TextView t2, Guideline guideline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.i1 = i1;
    this.t1 = t1;
    this.t2 = t2;
    this.guideline = guideline;
      // These lookups run only after bind's checks succeed, so a root missing both t1 and logo
      // reports t1 first. Their messages carry the short literal name rather than the
      // package-qualified name that bind reports.
      this.logo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.logo),
              "Missing required view with ID: logo");
      this.title = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title),
              "Missing required view with ID: title");
      this.subtitle = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle),
              "Missing required view with ID: subtitle");
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BarrierGuidelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BarrierGuidelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching is done separately on the next lines, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.barrier_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarrierGuidelineBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    // A break out of this labeled block leaves id holding the lookup that failed, which the code
    // after the block turns into a name. Reaching the return means every child was found.
    missingId: {
      id = R.id.barrier_guideline_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.barrier_guideline_t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.barrier_guideline_t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.barrier_guideline_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BarrierGuidelineBinding((ConstraintLayout) rootView, barrier, i1, t1, t2, guideline);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
