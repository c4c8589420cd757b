package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds the cardTriple layout: a ConstraintLayout root with three required MaterialCardViews.
 */
public final class CardTripleBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialCardView cardOne;

  public final MaterialCardView cardTwo;

  public final MaterialCardView cardThree;

  /**
   * All three parameters share a type, so swapped arguments would compile silently. Keep the order
   * in line with bind.
   */
  private CardTripleBinding(ConstraintLayout root, MaterialCardView cardOne,
      MaterialCardView cardTwo, MaterialCardView cardThree) {
    this.root = root;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the root itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(resources.LayoutIds.cardTriple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTripleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      // Cards are checked one, two, three, and only the first missing one is reported.
      id = app.resources2.ResourceIds.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.cardThree;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardTripleBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
