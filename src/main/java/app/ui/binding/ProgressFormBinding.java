/*
 * Wraps an inflated R.layout.progress_form rooted at a ConstraintLayout. bind finds each required
 * child by id in a fixed order and casts it, then calls the private constructor. The constructor
 * stores those views and looks up a further group of children itself with requireNonNull. inflate
 * builds the tree and routes its root through bind. Either stage stops on the first missing id
 * with a NullPointerException; bind's message carries the full resource name, the constructor's
 * only the short id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the children of R.layout.progress_form. Only bind builds an instance, and only
 * after every child is found.
 */
public final class ProgressFormBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final Group group;

  public final TextView text;

  public final EditText text2;

  public final ProgressBar progress;

  public final MaterialButton button;

  /**
   * Kept as a plain View, so any widget under R.id.formView passes.
   */
  public final View view;

  public final TextView text3;

  /**
   * This field and the four after it are filled inside the constructor, not passed in by bind.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputField;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.constraintlayout.widget.Group nameGroup;

  private ProgressFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull Group group, @NonNull TextView text, @NonNull EditText text2,
      @NonNull ProgressBar progress, @NonNull MaterialButton button, @NonNull View view,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.image = image;
    this.group = group;
    this.text = text;
    this.text2 = text2;
    this.progress = progress;
    this.button = button;
    this.view = view;
    this.text3 = text3;
      // requireNonNull throws NullPointerException with the message when the lookup returns null.
      // The field's type drives the inferred cast, so a plain EditText under R.id.inputField fails
      // with ClassCastException on assignment.
      this.inputField = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.inputField),
              "Missing required view with ID: inputField");
      this.imageView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView),
              "Missing required view with ID: imageView");
      this.actionButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.actionButton),
              "Missing required view with ID: actionButton");
      this.progressBar = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progressBar),
              "Missing required view with ID: progressBar");
      // These run in field order, so the first missing id among this group is the one reported,
      // and only after bind's eight lookups have all passed.
      this.nameGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nameGroup),
              "Missing required view with ID: nameGroup");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than parent; parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.progress_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFormBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block with its id set for the error message.
    int id;
    // id is set before each lookup so a break leaves the first missing child's id. Example: if
    // formProgress is absent, formImage through textField are found and the message names
    // formProgress; formButton and later ids are never searched.
    missingId: {
      id = R.id.formImage;
      final ImageView image;
      View imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        image = (ImageView) imageView;
      } else {
        break missingId;
      }
      id = R.id.formGroup;
      final Group group;
      View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupView != null) {
        // Must be the ConstraintLayout Group helper; any other view under R.id.formGroup throws
        // ClassCastException.
        group = (Group) groupView;
      } else {
        break missingId;
      }
      id = R.id.formText;
      final TextView text;
      View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        text = (TextView) textView;
      } else {
        break missingId;
      }
      // R.id.textField must be an EditText in this layout, while PhotoViewBinding reads the same id
      // as a TextView.
      id = R.id.textField;
      final EditText text2;
      View text2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2View != null) {
        text2 = (EditText) text2View;
      } else {
        break missingId;
      }
      id = R.id.formProgress;
      final ProgressBar progress;
      View progressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView != null) {
        progress = (ProgressBar) progressView;
      } else {
        break missingId;
      }
      id = R.id.formButton;
      final MaterialButton button;
      View buttonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonView != null) {
        button = (MaterialButton) buttonView;
      } else {
        break missingId;
      }
      id = R.id.formView;
      final View view;
      View viewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewView != null) {
        view = viewView;
      } else {
        break missingId;
      }
      id = R.id.formText2;
      final TextView text3;
      View text3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text3View != null) {
        text3 = (TextView) text3View;
      } else {
        break missingId;
      }
      // Reached only after all eight lookups succeeded; the ConstraintLayout cast on the root
      // comes last, after every child check.
      return new ProgressFormBinding((ConstraintLayout) rootView, image, group, text, text2, progress, button, view, text3);
    }
    // getResourceName gives the full package:id/name string for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
