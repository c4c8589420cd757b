/*
 * Builds typed references for the two_label layout. inflate creates the tree and passes it to
 * bind, which searches for firstLabel, secondLabel and openMatrixButton in that order and throws
 * on the first one that is missing.
 */
package app.ui.binding;


import com.melrerex.androidapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the twoLabel layout: a LinearLayout root with two required TextViews and a button.
 */
public final class TwoLabelBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView firstLabel;

  public final TextView secondLabel;

  /**
   * A layout without this id makes bind throw even if both labels exist.
   */
  public final MaterialButton openMatrixButton;

  private TwoLabelBinding(LinearLayout root, TextView firstLabel, TextView secondLabel,
      MaterialButton openMatrixButton) {
    this.root = root;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.openMatrixButton = openMatrixButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching happens below only when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.two_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a missing secondLabel is reported as secondLabel
      // even after firstLabel matched.
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.openMatrixButton;
      MaterialButton openMatrixButton = ViewBindings.findChildViewById(rootView, id);
      if (openMatrixButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new TwoLabelBinding((LinearLayout) rootView, firstLabel, secondLabel,
          openMatrixButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
