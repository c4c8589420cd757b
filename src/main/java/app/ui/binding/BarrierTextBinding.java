/*
 * Wraps a view tree inflated from R.layout.barrier_text so callers get typed references to its
 * barrier, guideline and two text views. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order, casts it, and throws on the first one it cannot find, then casts
 * the root to ConstraintLayout. An instance only holds the views it found and returns the root
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarrierTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Barrier barrier;

  public final Guideline guideline;

  public final TextView titleText;

  public final TextView subtitleText;

  private BarrierTextBinding(@NonNull final ConstraintLayout root, @NonNull final Barrier barrier,
      @NonNull final Guideline guideline, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText) {
    this.root = root;
    this.barrier = barrier;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static BarrierTextBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // not attached anywhere.
    return BarrierTextBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static BarrierTextBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the return value equal to the layout's
    // own root; inflating with attach set to true would return the parent instead. When
    // attachToParent is true, parent must be non-null because it is used directly.
    final View root = inflater.inflate(R.layout.barrier_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BarrierTextBinding.bind(root);
  }

  @NonNull
  public static BarrierTextBinding bind(@NonNull final View rootView) {
    // The search runs over the root's descendants, not the root itself. A view with this ID but a
    // different class fails the cast with ClassCastException instead of reaching the null branch.
    final Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
    if (barrier == null) {
      // The message joins the fixed prefix to the full resource name of R.id.barrier, so it names
      // the ID the layout lacks.
      final String missingId = rootView.getResources().getResourceName(R.id.barrier);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final Guideline guideline =
        (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
    if (guideline == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.guideline);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView titleText =
        (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.titleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView subtitleText =
        (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    if (subtitleText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.subtitleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast assumes the layout's top element is a ConstraintLayout; any other root throws
    // here, after all four children were found.
    return new BarrierTextBinding((ConstraintLayout) rootView, barrier, guideline, titleText,
        subtitleText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
