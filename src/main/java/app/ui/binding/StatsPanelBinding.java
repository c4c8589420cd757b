/*
 * Binds the stats_panel layout, a LinearLayout root with seven required TextViews. inflate creates
 * the views detached, attaches them on request and passes the root to bind. bind looks up the
 * seven labels in order and returns an instance only when all exist, otherwise throwing a
 * NullPointerException with the resource name of the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * View binding for the {@link LayoutIds#statsPanel} layout.
 */
public final class StatsPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statOne;

  @NonNull
  public final TextView statTwo;

  @NonNull
  public final TextView statThree;

  @NonNull
  public final TextView statFour;

  @NonNull
  public final TextView statFive;

  @NonNull
  public final TextView statSix;

  /**
   * Unlike statOne to statSix, this field is bound from R.id.countText, not an id matching its
   * name.
   */
  @NonNull
  public final TextView statSeven;

  private StatsPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView statOne,
      @NonNull TextView statTwo, @NonNull TextView statThree, @NonNull TextView statFour,
      @NonNull TextView statFive, @NonNull TextView statSix, @NonNull TextView statSeven) {
    this.rootView = rootView;
    this.statOne = statOne;
    this.statTwo = statTwo;
    this.statThree = statThree;
    this.statFour = statFour;
    this.statFive = statFive;
    this.statSix = statSix;
    this.statSeven = statSeven;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is its root; parent, if given, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.stats_panel, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup; if statThree is absent, the break leaves id at
    // R.id.statThree and the first two lookups' results are discarded.
    missingId: {
      id = R.id.statOne;
      TextView statOne = ViewBindings.findChildViewById(rootView, id);
      if (statOne == null) {
        break missingId;
      }

      id = R.id.statTwo;
      TextView statTwo = ViewBindings.findChildViewById(rootView, id);
      if (statTwo == null) {
        break missingId;
      }

      id = R.id.statThree;
      TextView statThree = ViewBindings.findChildViewById(rootView, id);
      if (statThree == null) {
        break missingId;
      }

      id = R.id.statFour;
      TextView statFour = ViewBindings.findChildViewById(rootView, id);
      if (statFour == null) {
        break missingId;
      }

      id = R.id.statFive;
      TextView statFive = ViewBindings.findChildViewById(rootView, id);
      if (statFive == null) {
        break missingId;
      }

      id = R.id.statSix;
      TextView statSix = ViewBindings.findChildViewById(rootView, id);
      if (statSix == null) {
        break missingId;
      }

      // The seventh label is looked up under countText.
      id = R.id.countText;
      TextView statSeven = ViewBindings.findChildViewById(rootView, id);
      if (statSeven == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all seven lookups succeed.
      return new StatsPanelBinding((LinearLayout) rootView, statOne, statTwo, statThree, statFour,
          statFive, statSix, statSeven);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
