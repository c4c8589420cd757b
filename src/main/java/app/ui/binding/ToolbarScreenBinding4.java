/*
 * Gives typed access to the nineteen required child views of the toolbar_screen layout, whose root
 * is a WindowInsetsFrameLayout. inflate builds the tree without letting the inflater attach it,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up each child by
 * ID in a fixed order and stops at the first missing one with a NullPointerException naming its
 * resource. Otherwise it casts the root and fills the private constructor. Several fields have
 * names that differ from their resource IDs, and error messages use the ID names.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ToolbarScreenBinding4 implements ViewBinding {
  private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  public final android.view.View content;

  /**
   * Bound to R.id.contentContainer, so a missing-view message for this field names
   * contentContainer rather than constraintLayout.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public final android.widget.TextView counterText;

  public final android.widget.TextView errorText;

  public final android.widget.TextView firstLabel;

  /**
   * A Guideline is looked up like any other child, so it must be present in the layout for binding
   * to succeed.
   */
  public final androidx.constraintlayout.widget.Guideline guideline;

  public final com.google.android.material.button.MaterialButton primaryButton;

  public final com.google.android.material.button.MaterialButton secondaryButton;

  /**
   * Bound to R.id.footerText; a missing footer is reported under the name footerText.
   */
  public final android.widget.TextView footer;

  public final android.widget.TextView fourthLabel;

  /**
   * Bound to R.id.hintText; a missing hint is reported under the name hintText.
   */
  public final android.widget.TextView hint;

  public final android.widget.TextView secondLabel;

  public final android.widget.ImageView icon;

  public final android.widget.TextView subtitle;

  public final android.widget.TextView summary;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  public final android.widget.TextView thirdLabel;

  public final android.widget.TextView title;

  /**
   * Parameters follow the same order as bind's argument list; many share the TextView type, so
   * swapping two here would still compile but attach text to the wrong view.
   */
  private ToolbarScreenBinding4(
      com.melrerex.ui.base.WindowInsetsFrameLayout rootView,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.view.View content,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      android.widget.TextView counterText, android.widget.TextView errorText,
      android.widget.TextView firstLabel,
      androidx.constraintlayout.widget.Guideline guideline,
      com.google.android.material.button.MaterialButton primaryButton,
      com.google.android.material.button.MaterialButton secondaryButton,
      android.widget.TextView footer, android.widget.TextView fourthLabel,
      android.widget.TextView hint, android.widget.TextView secondLabel,
      android.widget.ImageView icon,
      android.widget.TextView subtitle, android.widget.TextView summary,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      android.widget.TextView thirdLabel, android.widget.TextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.constraintLayout = constraintLayout;
    this.counterText = counterText;
    this.errorText = errorText;
    this.firstLabel = firstLabel;
    this.guideline = guideline;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footer = footer;
    this.fourthLabel = fourthLabel;
    this.hint = hint;
    this.secondLabel = secondLabel;
    this.icon = icon;
    this.subtitle = subtitle;
    this.summary = summary;
    this.toolbar = toolbar;
    this.thirdLabel = thirdLabel;
    this.title = title;
  }

  @Override
  public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  public static ToolbarScreenBinding4 inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent before bind runs, so a missing child throws after the root is
   * already in the parent; a null parent with attachToParent true throws at addView.
   */
  public static ToolbarScreenBinding4 inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use it for layout parameters
    // while still returning the layout root.
    android.view.View root = inflater.inflate(R.layout.toolbar_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarScreenBinding4 bind(android.view.View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The content view is held as a plain View, so any view class with this ID satisfies the
      // lookup.
      id = R.id.content;
      android.view.View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The generic result of findChildViewById is cast at this assignment, so a view with this ID
      // that is not a ConstraintLayout throws ClassCastException here instead of reaching the
      // missing-view path.
      id = R.id.contentContainer;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.counterText;
      android.widget.TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.errorText;
      android.widget.TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.firstLabel;
      android.widget.TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.guideline;
      androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      com.google.android.material.button.MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.footerText;
      android.widget.TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.fourthLabel;
      android.widget.TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }
      id = R.id.hintText;
      android.widget.TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      id = R.id.secondLabel;
      android.widget.TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.subtitle;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.summary;
      android.widget.TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.thirdLabel;
      android.widget.TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }
      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, after all nineteen lookups, so a root of the wrong type surfaces
      // as a ClassCastException only once every child is present.
      return new ToolbarScreenBinding4((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView,
          appBarLayout, content, constraintLayout, counterText, errorText, firstLabel,
          guideline, primaryButton, secondaryButton, footer, fourthLabel, hint, secondLabel,
          icon, subtitle, summary, toolbar, thirdLabel, title);
    }
    // Each failed check leaves id at the ID just tried; if hintText and title are both missing,
    // the block exits at hintText first and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
