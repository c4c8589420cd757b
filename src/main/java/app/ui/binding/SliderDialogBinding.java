/*
 * Binds the slider_dialog layout under a RelativeLayout root. inflate creates the views, and bind
 * finds seven required children by ID, in constructor order, before calling the private
 * constructor. The first missing child ends binding with a NullPointerException carrying its
 * resource name.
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

import com.melrerex.androidapp.R;

import com.google.android.material.slider.Slider;

public final class SliderDialogBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView valueText;

  @NonNull public final TextView hintText;

  @NonNull public final Slider slider;

  @NonNull public final TextView minLabel;

  @NonNull public final TextView maxLabel;

  /**
   * This is the AppCompat Toolbar, not the MaterialToolbar used in the other screen bindings. A
   * view under ID toolbar must be of this class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull public final Toolbar toolbar;

  private SliderDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull Slider slider,
      @NonNull TextView minLabel, @NonNull TextView maxLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.slider = slider;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. A requested attach is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slider_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null lookup, leaving id set for the message.
    missingId: {
      id = R.id.sliderTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sliderValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.sliderHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderMinLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.sliderMaxLabel;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of a different class throws ClassCastException.
      return new SliderDialogBinding((RelativeLayout) rootView, titleText, valueText, hintText,
          slider, minLabel, maxLabel, toolbar);
    }
    // Reached only through a break, after which the failed ID is resolved to its name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
