/*
 * Binds the res_toolbar_form layout, whose root is a WindowInsetsFrameLayout, to twenty-three
 * typed fields. These cover an app bar and toolbar, a ConstraintLayout container, four EditText
 * inputs, two buttons, a guideline, a checkbox, and assorted text and divider views. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and hands the root to
 * bind. bind resolves each child by id in a fixed order, then either returns a complete binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find, so none of the public fields is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFormBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns the concrete WindowInsetsFrameLayout type.
   */
  @NonNull
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * divider, separator and footer are plain View fields, so their lookups accept any view class
   * found under formDivider, formSeparator and formFooter.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView label;

  /**
   * input through input4 come from formInput through formInput4, and label through label3 from
   * formLabel through formLabel3.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label2;

  @NonNull
  public final EditText input2;

  /**
   * A ConstraintLayout Guideline is still a view with an id, so it is looked up and required like
   * the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView label3;

  @NonNull
  public final EditText input3;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView caption;

  @NonNull
  public final EditText input4;

  /**
   * icon maps to formIcon and checkbox to formCheckbox; subtitle and summary are the last two
   * views found before the toolbar.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  /**
   * Unlike the form fields, appBar and toolbar use unprefixed ids, R.id.appBar and R.id.toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which passes every argument after a null check.
   */
  private ToolbarFormBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View divider, @NonNull TextView title,
      @NonNull MaterialButton button, @NonNull ConstraintLayout container,
      @NonNull MaterialButton secondaryButton, @NonNull TextView label, @NonNull EditText input,
      @NonNull TextView label2, @NonNull EditText input2, @NonNull Guideline guideline,
      @NonNull TextView label3, @NonNull EditText input3, @NonNull View separator,
      @NonNull TextView hint, @NonNull TextView caption, @NonNull EditText input4,
      @NonNull ImageView icon, @NonNull CheckBox checkbox, @NonNull View footer,
      @NonNull TextView subtitle, @NonNull TextView summary, @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.title = title;
    this.button = button;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.label = label;
    this.input = input;
    this.label2 = label2;
    this.input2 = input2;
    this.guideline = guideline;
    this.label3 = label3;
    this.input3 = input3;
    this.separator = separator;
    this.hint = hint;
    this.caption = caption;
    this.input4 = input4;
    this.icon = icon;
    this.checkbox = checkbox;
    this.footer = footer;
    this.subtitle = subtitle;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides what gets reported: with formInput2 and formHint both absent, id is
    // R.id.formInput2 at the break, so only that id is named and nothing after it is searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.formDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.formButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.formContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.formLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.formInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.formLabel2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.formInput2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.formGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.formLabel3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.formInput3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.formSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.formHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.formCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.formInput4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.formIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.formCheckbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.formFooter;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.formSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.formSummary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Reaching this lookup means the twenty-two lookups before it succeeded.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ToolbarFormBinding((WindowInsetsFrameLayout) rootView, appBar, divider, title,
          button, container, secondaryButton, label, input, label2, input2, guideline, label3,
          input3, separator, hint, caption, input4, icon, checkbox, footer, subtitle, summary,
          toolbar);
    }
    // getResourceName converts the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from the inflater; the caller supplies
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does when asked, so the value handed to bind is
    // the layout root and not parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.res_toolbar_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
