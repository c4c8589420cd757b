/*
 * Wraps an edit panel that holds a title, a subtitle and eight MlsEditCheckableButton options,
 * named one through eight. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches for all ten children in a fixed order: title, subtitle, then options one to eight.
 * It builds the binding only when every lookup succeeds. The first missing child ends the search
 * with a NullPointerException naming its id, so a returned binding always holds ten non-null
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.ui.listing_details.mls_edit.MlsEditCheckableButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MlsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The option fields are declared alphabetically by name rather than in option order, and the
   * constructor follows the same alphabetical order.
   */
  @NonNull
  public final MlsEditCheckableButton optionEight;

  @NonNull
  public final MlsEditCheckableButton optionFive;

  @NonNull
  public final MlsEditCheckableButton optionFour;

  @NonNull
  public final MlsEditCheckableButton optionOne;

  @NonNull
  public final MlsEditCheckableButton optionSeven;

  @NonNull
  public final MlsEditCheckableButton optionSix;

  @NonNull
  public final MlsEditCheckableButton optionThree;

  @NonNull
  public final MlsEditCheckableButton optionTwo;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments arrive in alphabetical order, not lookup order. A caller building the binding must
   * therefore match this signature, and not the one-to-eight sequence used in bind.
   */
  private MlsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MlsEditCheckableButton optionEight, @NonNull MlsEditCheckableButton optionFive,
      @NonNull MlsEditCheckableButton optionFour, @NonNull MlsEditCheckableButton optionOne,
      @NonNull MlsEditCheckableButton optionSeven, @NonNull MlsEditCheckableButton optionSix,
      @NonNull MlsEditCheckableButton optionThree, @NonNull MlsEditCheckableButton optionTwo,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.optionEight = optionEight;
    this.optionFive = optionFive;
    this.optionFour = optionFour;
    this.optionOne = optionOne;
    this.optionSeven = optionSeven;
    this.optionSix = optionSix;
    this.optionThree = optionThree;
    this.optionTwo = optionTwo;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters with attach false. The explicit addView
    // below then attaches the view only on request.
    View root = inflater.inflate(R.layout.mls_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlsEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before each search, so after a break it holds the id that was not found.
    // For example, if optionFour is absent, the title, subtitle and options one to three have been
    // found, and the exception names optionFour.
    missingId: {
      id = R.id.mlsEditTitle;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.mlsEditSubtitle;
      TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The eight option lookups follow the same pattern. Any one of them that is absent stops
      // binding, so the layout must contain all eight.
      id = R.id.optionOne;
      MlsEditCheckableButton optionOne = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      MlsEditCheckableButton optionTwo = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.optionThree;
      MlsEditCheckableButton optionThree = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.optionFour;
      MlsEditCheckableButton optionFour = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.optionFive;
      MlsEditCheckableButton optionFive = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = R.id.optionSix;
      MlsEditCheckableButton optionSix = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionSix == null) {
        break missingId;
      }

      id = R.id.optionSeven;
      MlsEditCheckableButton optionSeven = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionSeven == null) {
        break missingId;
      }

      id = R.id.optionEight;
      MlsEditCheckableButton optionEight = (MlsEditCheckableButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionEight == null) {
        break missingId;
      }

      // The constructor call reorders the found views into its alphabetical parameter list. The
      // root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MlsEditBinding((ConstraintLayout) rootView, optionEight, optionFive, optionFour,
          optionOne, optionSeven, optionSix, optionThree, optionTwo, subtitleView, titleView);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies which option or text was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
