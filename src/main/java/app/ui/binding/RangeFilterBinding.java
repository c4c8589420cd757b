/*
 * Inflates or wraps the range_filter layout and exposes its RelativeLayout root, a RangeSlider,
 * five TextViews, a toolbar and three more views as typed fields. Building an instance takes two
 * stages. bind looks up seven ids in order, then the private constructor looks up three camelCase
 * ids itself with requireNonNull. A missing view from either group throws NullPointerException,
 * but the two stages word their messages differently.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import com.melrerex.androidapp.R;

/**
 * Holds the views of R.layout.range_filter, a RelativeLayout root with a RangeSlider, five
 * TextViews and a toolbar. All of them are required.
 */
public final class RangeFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field and the next two are not passed in by bind; the constructor fills them itself from
   * the same root.
   */
  @NonNull
  public final android.widget.TextView rangeLabelText;

  @NonNull
  public final android.widget.TextView sourceValueText;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;

  /**
   * Stores the seven views bind found and then searches rootView for three more, so construction
   * can still fail after bind's checks have all passed.
   */
  private RangeFilterBinding(@NonNull RelativeLayout rootView, @NonNull RangeSlider rangeSlider,
      @NonNull TextView minLabel, @NonNull TextView maxLabel, @NonNull TextView minValue,
      @NonNull TextView maxValue, @NonNull TextView unitLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.unitLabel = unitLabel;
    this.toolbar = toolbar;
      // requireNonNull throws NullPointerException with this message when the lookup returns null,
      // so construction stops partway. The message holds only the bare id name, not the
      // package:id/ form that bind builds.
      this.rangeLabelText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rangeLabelText),
              "Missing required view with ID: rangeLabelText");
      this.sourceValueText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sourceValueText),
              "Missing required view with ID: sourceValueText");
      // findChildViewById is generic, and its result type is inferred from the field, so a view
      // under saveButton that is not a MaterialButton throws ClassCastException at this
      // assignment.
      this.saveButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.saveButton),
              "Missing required view with ID: saveButton");
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params;
    // attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.range_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven ids are checked in this order, and the first null is the one reported. The
      // constructor's three ids are checked only after all seven are present.
      id = R.id.range_slider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.min_label;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.max_label;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.min_value;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.max_value;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after the seven lookups, so a root that is not a RelativeLayout throws
      // ClassCastException. The constructor can still throw for rangeLabelText, sourceValueText or
      // saveButton.
      return new RangeFilterBinding((RelativeLayout) rootView, rangeSlider, minLabel, maxLabel,
          minValue, maxValue, unitLabel, toolbar);
    }
    // id is the bind-stage id whose lookup failed, shown by its full package:id/entry resource
    // name; failures from the constructor stage never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
