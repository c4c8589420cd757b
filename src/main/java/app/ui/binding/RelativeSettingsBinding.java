/*
 * Turns the settings screen layout into one object whose fields expose each control it uses:
 * sliders, checkable buttons, checkboxes, labels, a save button and a toolbar. Lookups happen in
 * two stages. bind checks its ids in a fixed order and reports a missing one by resource name;
 * then the constructor checks its own ids in field order with requireNonNull. The second stage
 * starts only after the first completes, so a failure names the earliest missing id within its
 * stage. Constructor failures use the bare id names in their messages.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.melrerex.ui.cma.new_cma.CmaCheckableButton;

import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.relative_settings_layout with a RelativeLayout root and twelve required
 * views: two CmaCheckableButtons, a RangeSlider, a Slider, six TextViews, a LinearLayout and a
 * Toolbar. The constructor requires nine more: five TextViews, two MaterialCheckBoxes, a
 * MaterialButton and the buttons' section.
 */
public final class RelativeSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CmaCheckableButton checkableButtonOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final CmaCheckableButton checkableButtonTwo;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final android.widget.TextView sourceLabel;

  @NonNull
  public final android.widget.TextView sourceValue;

  @NonNull
  public final android.widget.TextView valueLabel;

  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox percentageButton;

  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox rangeButton;

  @NonNull
  public final android.view.View buttonsSection;

  @NonNull
  public final com.google.android.material.button.MaterialButton saveButton;

  @NonNull
  public final android.widget.TextView percentageValue;

  @NonNull
  public final android.widget.TextView valueRange;

  /**
   * Takes only the twelve views bind found; the remaining fields are filled by lookups in the
   * body, so the constructor can still throw after every argument is non-null.
   */
  private RelativeSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layout, @NonNull CmaCheckableButton checkableButtonOne,
      @NonNull TextView textOne, @NonNull CmaCheckableButton checkableButtonTwo,
      @NonNull RangeSlider rangeSlider, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull Slider slider, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.checkableButtonOne = checkableButtonOne;
    this.textOne = textOne;
    this.checkableButtonTwo = checkableButtonTwo;
    this.rangeSlider = rangeSlider;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.slider = slider;
    this.textFive = textFive;
    this.textSix = textSix;
    this.toolbar = toolbar;
      // requireNonNull returns the found view, so each field is assigned only if its view exists.
      // The first missing id ends construction with a NullPointerException naming it; with
      // sourceValue and saveButton both absent, only sourceValue is reported.
      this.sourceLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sourceLabel),
              "Missing required view with ID: sourceLabel");
      this.sourceValue = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sourceValue),
              "Missing required view with ID: sourceValue");
      this.valueLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.valueLabel),
              "Missing required view with ID: valueLabel");
      // This assignment casts the result to MaterialCheckBox; another widget type under
      // percentageButton or rangeButton throws ClassCastException.
      this.percentageButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.percentageButton),
              "Missing required view with ID: percentageButton");
      this.rangeButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rangeButton),
              "Missing required view with ID: rangeButton");
      // Held as a plain View, so this lookup can fail only by absence, never by type.
      this.buttonsSection = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonsSection),
              "Missing required view with ID: buttonsSection");
      this.saveButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.saveButton),
              "Missing required view with ID: saveButton");
      this.percentageValue = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.percentageValue),
              "Missing required view with ID: percentageValue");
      // valueRange is the last check, so it is reached only when the other eight constructor
      // lookups found their views.
      this.valueRange = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.valueRange),
              "Missing required view with ID: valueRange");
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.relative_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow the constructor's parameter order: if settingsTextFirst and settingsSlider
    // are both missing, only settingsTextFirst is named.
    missingId: {
      id = R.id.settingsLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.settingsCheckableFirst;
      // The assignment casts to CmaCheckableButton, so a different widget under this id throws
      // ClassCastException instead of reaching the null check.
      CmaCheckableButton checkableButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (checkableButtonOne == null) {
        break missingId;
      }

      id = R.id.settingsTextFirst;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.settingsCheckableSecond;
      CmaCheckableButton checkableButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkableButtonTwo == null) {
        break missingId;
      }

      id = R.id.settingsRangeSlider;
      // RangeSlider and Slider are separate Material types, so each id must hold its own type;
      // swapping settingsRangeSlider and settingsSlider in the layout fails at one of these casts.
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.settingsTextSecond;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.settingsTextThird;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.settingsTextFourth;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.settingsSlider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.settingsTextFifth;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.settingsTextSixth;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // R.id.toolbar is shared with LinearErrorListBinding, which requires a
      // MaterialToolbar. Here any Toolbar subclass is accepted.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups in bind succeeded; the RelativeLayout cast and the
      // constructor's own lookups can still throw.
      return new RelativeSettingsBinding((RelativeLayout) rootView, layout, checkableButtonOne,
          textOne, checkableButtonTwo, rangeSlider, textTwo, textThree, textFour, slider, textFive,
          textSix, toolbar);
    }
    // getResourceName turns id into the package:type/entry form, so the message names the exact id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
