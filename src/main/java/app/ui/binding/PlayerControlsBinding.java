/*
 * Binds the player_controls layout, a ConstraintLayout root holding playback views such as time
 * labels, a seek bar, a play button and constraint helpers. bind resolves thirteen children by id
 * in a fixed order, reports the first missing one by its resource name, and passes the found views
 * to the constructor. The constructor then resolves six further views itself with
 * Objects.requireNonNull. An instance therefore exists only when all nineteen lookups succeed, and
 * every public field is set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/**
 * View binding for the {@link LayoutIds#playerControls} layout.
 */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.divider.
   */
  @NonNull
  public final View controlsDivider;

  /**
   * Bound from R.id.countText, an id that CountBadgeBinding and StatsPanelBinding also look up.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView elapsedLabel;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View seekDivider;

  /**
   * Bound from R.id.playerTitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton playButton;

  /**
   * Bound from R.id.playerSubtitle.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * A ConstraintLayout helper view, found by id like any other child.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final Group controlsGroup;

  /**
   * This and the five fields after it are not constructor parameters; the constructor fills them
   * by its own lookups.
   */
  @NonNull
  public final android.widget.TextView languageSelection;

  @NonNull
  public final android.widget.ImageView playIcon;

  @NonNull
  public final android.widget.ImageView shareIcon;

  @NonNull
  public final android.widget.TextView totalTimeLabel;

  @NonNull
  public final android.widget.ProgressBar playerProgressBar;

  @NonNull
  public final androidx.constraintlayout.widget.Group tourGroup;

  private PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View controlsDivider, @NonNull TextView currentTime,
      @NonNull TextView totalTime, @NonNull TextView elapsedLabel, @NonNull ImageView artwork,
      @NonNull ProgressBar loadingBar, @NonNull SeekBar seekBar, @NonNull View seekDivider,
      @NonNull TextView titleText, @NonNull MaterialButton playButton,
      @NonNull TextView subtitleText, @NonNull Barrier endBarrier, @NonNull Group controlsGroup) {
    this.rootView = rootView;
    this.controlsDivider = controlsDivider;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.elapsedLabel = elapsedLabel;
    this.artwork = artwork;
    this.loadingBar = loadingBar;
    this.seekBar = seekBar;
    this.seekDivider = seekDivider;
    this.titleText = titleText;
    this.playButton = playButton;
    this.subtitleText = subtitleText;
    this.endBarrier = endBarrier;
    this.controlsGroup = controlsGroup;
      // Runs after the thirteen fields supplied by bind are assigned; if this view is absent,
      // requireNonNull throws NullPointerException with the short name in the message rather than
      // the full resource name.
      this.languageSelection = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.languageSelection),
              "Missing required view with ID: languageSelection");
      this.playIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playIcon),
              "Missing required view with ID: playIcon");
      this.shareIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.shareIcon),
              "Missing required view with ID: shareIcon");
      this.totalTimeLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.totalTimeLabel),
              "Missing required view with ID: totalTimeLabel");
      this.playerProgressBar = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.playerProgressBar),
              "Missing required view with ID: playerProgressBar");
      // Assigning the generic lookup result to a Group field casts it, so a view of another class
      // under tourGroup throws ClassCastException.
      this.tourGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tourGroup),
              "Missing required view with ID: tourGroup");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and leaves them detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the ConstraintLayout root for
    // bind to use.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup; if seekBar is absent but everything before it is found, the
    // break leaves id at R.id.seekBar and the message names it.
    missingId: {
      id = R.id.divider;
      // Declared as plain View, so any view class with this id is accepted.
      View controlsDivider = ViewBindings.findChildViewById(rootView, id);
      if (controlsDivider == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.elapsedLabel;
      TextView elapsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (elapsedLabel == null) {
        break missingId;
      }

      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekDivider;
      View seekDivider = ViewBindings.findChildViewById(rootView, id);
      if (seekDivider == null) {
        break missingId;
      }

      id = R.id.playerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.controlsGroup;
      // Last of the thirteen; all must succeed before the constructor runs its own six lookups.
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; a failure in
      // the constructor's lookups surfaces from this call as NullPointerException.
      return new PlayerControlsBinding((ConstraintLayout) rootView, controlsDivider, currentTime,
          totalTime, elapsedLabel, artwork, loadingBar, seekBar, seekDivider, titleText, playButton,
          subtitleText, endBarrier, controlsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
