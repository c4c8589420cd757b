/*
 * Wraps an inflated R.layout.input_row in typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds each required child by id in a fixed order, casts it, and only when
 * all are present calls the private constructor. The constructor stores those views and then looks
 * up a second group of children itself. A missing child stops either stage with a
 * NullPointerException naming the id, and a child of the wrong widget type throws
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the children of R.layout.input_row. Only bind builds an instance, so every field
 * is non-null once constructed.
 */
public final class InputRowBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final EditText input;

  public final TextView text;

  /**
   * Stored as a plain View, so no cast is applied and any widget type under R.id.inputView is
   * accepted.
   */
  public final View view;

  public final View line;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final Space space;

  /**
   * iconView and the seven fields after it are not passed in by bind; the constructor fills them
   * with its own lookups on rootView.
   */
  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView infoText;

  @NonNull
  public final com.google.android.material.button.MaterialButton requestVideoButton;

  @NonNull
  public final android.view.View counterView;

  @NonNull
  public final com.google.android.material.button.MaterialButton notificationButton;

  @NonNull
  public final android.widget.EditText emailPhoneText;

  @NonNull
  public final android.widget.TextView notificationLabel;

  private InputRowBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull EditText input, @NonNull TextView text, @NonNull View view,
      @NonNull View line, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull Space space) {
    this.rootView = rootView;
    this.image = image;
    this.input = input;
    this.text = text;
    this.view = view;
    this.line = line;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.space = space;
      // requireNonNull throws NullPointerException with the given message when the lookup returns
      // null, so a missing id here aborts construction even though bind has already found its own
      // children. The lookup's result type is inferred from the field, so a widget of another type
      // under this id fails with ClassCastException on assignment.
      this.iconView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iconView),
              "Missing required view with ID: iconView");
      this.titleView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.titleView),
              "Missing required view with ID: titleView");
      this.infoText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.infoText),
              "Missing required view with ID: infoText");
      this.requestVideoButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.requestVideoButton),
              "Missing required view with ID: requestVideoButton");
      this.counterView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.counterView),
              "Missing required view with ID: counterView");
      this.notificationButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notificationButton),
              "Missing required view with ID: notificationButton");
      this.emailPhoneText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.emailPhoneText),
              "Missing required view with ID: emailPhoneText");
      // These messages carry only the short id, unlike bind, which resolves the full resource name
      // before throwing.
      this.notificationLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notificationLabel),
              "Missing required view with ID: notificationLabel");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than parent,
    // which is the view bind needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.input_row, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root unchanged. parent must be non-null whenever
      // attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputRowBinding2 bind(@NonNull View rootView) {
    // Any missing child view leaves this block with its id set for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child. Example: if both inputText and inputSpace are absent, the walk stops at inputText,
    // the message names it, and inputSpace is never searched.
    missingId: {
      id = R.id.inputImage;
      final ImageView image;
      View imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        // A child present under this id but not an ImageView throws ClassCastException here
        // instead of the missing-view error.
        image = (ImageView) imageView;
      } else {
        break missingId;
      }
      id = R.id.inputField;
      final EditText input;
      View inputView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputView != null) {
        input = (EditText) inputView;
      } else {
        break missingId;
      }
      id = R.id.inputText;
      final TextView text;
      View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        text = (TextView) textView;
      } else {
        break missingId;
      }
      id = R.id.inputView;
      final View view;
      View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewView != null) {
        view = viewView;
      } else {
        break missingId;
      }
      id = R.id.inputLine;
      final View line;
      View lineView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineView != null) {
        line = lineView;
      } else {
        break missingId;
      }
      id = R.id.inputText2;
      final TextView text2;
      View text2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2View != null) {
        text2 = (TextView) text2View;
      } else {
        break missingId;
      }
      id = R.id.inputText3;
      final TextView text3;
      View text3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text3View != null) {
        text3 = (TextView) text3View;
      } else {
        break missingId;
      }
      id = R.id.inputText4;
      final TextView text4;
      View text4View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text4View != null) {
        text4 = (TextView) text4View;
      } else {
        break missingId;
      }
      id = R.id.inputText5;
      final TextView text5;
      View text5View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text5View != null) {
        text5 = (TextView) text5View;
      } else {
        break missingId;
      }
      id = R.id.inputText6;
      final TextView text6;
      View text6View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text6View != null) {
        text6 = (TextView) text6View;
      } else {
        break missingId;
      }
      id = R.id.inputSpace;
      final Space space;
      View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spaceView != null) {
        space = (Space) spaceView;
      } else {
        break missingId;
      }
      // Reached only when every lookup above succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new InputRowBinding2((ConstraintLayout) rootView, image, input, text, view, line,
          text2, text3, text4, text5, text6, space);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so a missing input
    // field gives a message ending in id/inputField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
