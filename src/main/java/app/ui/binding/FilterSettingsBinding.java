/*
 * Binds the filter_settings merge layout, whose views become direct children of a caller-supplied
 * parent, so that parent serves as the root. inflate adds the merged views to parent and binds
 * against parent. bind finds four children in order and throws on the first missing one. After
 * that, the constructor looks up two more spinners itself and throws through
 * Objects.requireNonNull if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * View binding for the {@link LayoutIds#filterSettings} layout, which is inflated
 * into its parent as a merge layout.
 */
public final class FilterSettingsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the merged views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final TextView label;

  @NonNull
  public final Spinner filterSpinner;

  /**
   * Not passed in by bind; the constructor looks this up from rootView by R.id.fromSpinner, and
   * likewise toSpinner below.
   */
  @NonNull
  public final android.widget.Spinner fromSpinner;

  @NonNull
  public final android.widget.Spinner toSpinner;

  private FilterSettingsBinding(@NonNull View rootView, @NonNull Spinner sortSpinner,
      @NonNull SwitchCompat enabledSwitch, @NonNull TextView label,
      @NonNull Spinner filterSpinner) {
    this.rootView = rootView;
    this.sortSpinner = sortSpinner;
    this.enabledSwitch = enabledSwitch;
    this.label = label;
    this.filterSpinner = filterSpinner;
      // These lookups run inside the constructor after the four bound fields are set; a missing
      // view throws NullPointerException whose message uses the short name, not the resource name
      // bind reports.
      this.fromSpinner = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fromSpinner),
              "Missing required view with ID: fromSpinner");
      this.toSpinner = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toSpinner),
              "Missing required view with ID: toSpinner");
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required; null fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, appending the merged
    // children to it.
    inflater.inflate(R.layout.filter_settings, parent);
    // Binding against parent means lookups search all of parent's children, including any that
    // were there before inflation.
    return bind(parent);
  }

  @NonNull
  public static FilterSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.enabledSwitch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.filterSpinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      // No root cast: rootView is stored as given.
      return new FilterSettingsBinding(rootView, sortSpinner, enabledSwitch, label, filterSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
