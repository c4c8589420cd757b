/*
 * Wraps an inflated button_grid layout and exposes its child views as typed public fields, so
 * callers need no repeated findViewById calls. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up fifteen children by ID, stops at the first absent one and throws
 * with its resource name; otherwise it passes them to the private constructor. The constructor
 * then resolves fourteen more children itself from the same root, so a finished instance holds
 * every view it references, each in a final field set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ButtonGridBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout when it builds the
   * instance, so a root of any other class fails with ClassCastException and no binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton eighthButton;

  @NonNull
  public final MaterialButton ninthButton;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * This field and the thirteen after it are not found by bind. The constructor looks each one up
   * from rootView and fails through requireNonNull if it is absent.
   */
  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final com.google.android.material.button.MaterialButton openInterestedButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton openNotInterestedButton;

  @NonNull
  public final android.view.View interestedBadge;

  @NonNull
  public final com.google.android.material.button.MaterialButton interestedShowingButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton interestedChangeButton;

  @NonNull
  public final android.view.View scheduledBadge;

  @NonNull
  public final android.widget.TextView scheduledDate1Text;

  @NonNull
  public final android.widget.TextView scheduledDate2Text;

  @NonNull
  public final android.widget.TextView scheduledDate1ConfirmedLabel;

  @NonNull
  public final android.widget.TextView scheduledDate2ConfirmedLabel;

  @NonNull
  public final com.google.android.material.button.MaterialButton scheduledCancelButton;

  @NonNull
  public final android.view.View notInterestedBadge;

  @NonNull
  public final com.google.android.material.button.MaterialButton notInterestedChangeButton;

  /**
   * Parameters follow the order in which bind looks the views up, not the field order. Many share
   * a type, so swapping two same-typed arguments would still compile but would bind the wrong
   * views.
   */
  private ButtonGridBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull TextView firstText, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
      @NonNull MaterialButton seventhButton, @NonNull MaterialButton eighthButton,
      @NonNull MaterialButton ninthButton, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstText = firstText;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.barrier = barrier;
      // Each lookup searches the descendants of rootView by ID. requireNonNull turns an absent
      // view into a NullPointerException whose message carries the field name, unlike bind, which
      // reports the resource name. The found view is cast to the field's type, so a view of
      // another class under that ID throws ClassCastException here. Lookups run in declaration
      // order, so the first absent one is the one reported.
      this.label = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label),
              "Missing required view with ID: label");
      this.openInterestedButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.openInterestedButton),
              "Missing required view with ID: openInterestedButton");
      this.openNotInterestedButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.openNotInterestedButton),
              "Missing required view with ID: openNotInterestedButton");
      this.interestedBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.interestedBadge),
              "Missing required view with ID: interestedBadge");
      this.interestedShowingButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.interestedShowingButton),
              "Missing required view with ID: interestedShowingButton");
      this.interestedChangeButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.interestedChangeButton),
              "Missing required view with ID: interestedChangeButton");
      this.scheduledBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scheduledBadge),
              "Missing required view with ID: scheduledBadge");
      this.scheduledDate1Text = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scheduledDate1Text),
              "Missing required view with ID: scheduledDate1Text");
      this.scheduledDate2Text = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scheduledDate2Text),
              "Missing required view with ID: scheduledDate2Text");
      this.scheduledDate1ConfirmedLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scheduledDate1ConfirmedLabel),
              "Missing required view with ID: scheduledDate1ConfirmedLabel");
      this.scheduledDate2ConfirmedLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scheduledDate2ConfirmedLabel),
              "Missing required view with ID: scheduledDate2ConfirmedLabel");
      this.scheduledCancelButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.scheduledCancelButton),
              "Missing required view with ID: scheduledCancelButton");
      this.notInterestedBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notInterestedBadge),
              "Missing required view with ID: notInterestedBadge");
      this.notInterestedChangeButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notInterestedChangeButton),
              "Missing required view with ID: notInterestedChangeButton");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no layout params from a parent and stays
    // unattached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies the root's layout
    // params. Passing true would make inflate return the parent itself, which bind would then
    // treat as the layout root.
    View root = inflater.inflate(R.layout.button_grid, parent, false);
    // Attaching is a separate step so that bind always receives the layout root. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that is already inflated. rootView must be the
   * ConstraintLayout root of the button_grid layout.
   */
  @NonNull
  public static ButtonGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with a single
    // break. id always holds the ID of the lookup that just ran, so after a break it names the
    // view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest in the
      // sequence is reported. A view of the wrong class under an ID throws ClassCastException at
      // its assignment instead.
      id = R.id.grid_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.grid_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.grid_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.grid_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.grid_fourth_button;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.grid_fifth_button;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.grid_sixth_button;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.grid_seventh_button;
      MaterialButton seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = R.id.grid_eighth_button;
      MaterialButton eighthButton = ViewBindings.findChildViewById(rootView, id);
      if (eighthButton == null) {
        break missingId;
      }

      id = R.id.grid_ninth_button;
      MaterialButton ninthButton = ViewBindings.findChildViewById(rootView, id);
      if (ninthButton == null) {
        break missingId;
      }

      id = R.id.grid_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.grid_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.grid_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.grid_fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.grid_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The constructor still resolves
      // its own fourteen views, so construction can still throw.
      return new ButtonGridBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, firstText, fourthButton, fifthButton, sixthButton, seventhButton,
          eighthButton, ninthButton, secondText, thirdText, fourthText, fifthText, barrier);
    }
    // getResourceName turns the numeric ID into its full resource name to make the message
    // readable. If rootView's resources do not know the ID, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a partial binding, so a caller never receives an
    // instance with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
