/*
 * Binds the toolbar_content layout: a FrameLayout root holding an AppBarLayout with a
 * MaterialToolbar, a content LinearLayout, three MaterialButtons, a toggle group, a FrameLayout
 * container and a search EditText. Both inflate overloads load the layout and pass the root to
 * bind, which is also the entry point for an already inflated view. bind resolves the nine
 * children in a fixed nested order and calls the private constructor only when every one is found;
 * the first absent id is reported through missingView. The fields are final, so the binding keeps
 * the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * firstButton, secondButton and thirdButton are each found by their own id, so the field order
   * says nothing about their order on screen.
   */
  @NonNull
  public final MaterialButton firstButton;

  /**
   * A FrameLayout child distinct from the root FrameLayout; getRoot returns the outer one, not
   * this.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * MaterialButtonToggleGroup is a Material container for checkable buttons; here it is only found
   * by id and stored.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarContentBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final LinearLayout contentLayout,
      @NonNull final MaterialButton firstButton, @NonNull final FrameLayout container,
      @NonNull final EditText searchField, @NonNull final MaterialButton secondButton,
      @NonNull final MaterialButtonToggleGroup toggleGroup,
      @NonNull final MaterialButton thirdButton, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.container = container;
    this.searchField = searchField;
    this.secondButton = secondButton;
    this.toggleGroup = toggleGroup;
    this.thirdButton = thirdButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout that bind cast, which is the whole inflated layout.
    return rootView;
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False is passed even when attaching, so the parent only provides LayoutParams and the attach
    // happens at addView below.
    final View root = inflater.inflate(R.layout.toolbar_content, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContentBinding bind(@NonNull final View rootView) {
    // Lookups run appBar, contentLayout, firstButton, container, searchField, secondButton,
    // toggleGroup, thirdButton, toolbar; each runs only if the one before was found. Example: with
    // toggleGroup missing, the message names toggleGroup and thirdButton and toolbar are never
    // looked up.
    final int appBarId = R.id.appBar;
    final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, appBarId);
    if (appBar != null) {
      final int contentLayoutId = R.id.contentLayout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, contentLayoutId);
      if (contentLayout != null) {
        final int firstButtonId = R.id.firstButton;
        final MaterialButton firstButton = ViewBindings.findChildViewById(rootView, firstButtonId);
        if (firstButton != null) {
          final int containerId = R.id.container;
          final FrameLayout container = ViewBindings.findChildViewById(rootView, containerId);
          if (container != null) {
            final int searchFieldId = R.id.searchField;
            final EditText searchField = ViewBindings.findChildViewById(rootView, searchFieldId);
            if (searchField != null) {
              final int secondButtonId = R.id.secondButton;
              final MaterialButton secondButton = ViewBindings.findChildViewById(rootView, secondButtonId);
              if (secondButton != null) {
                final int toggleGroupId = R.id.toggleGroup;
                final MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, toggleGroupId);
                if (toggleGroup != null) {
                  final int thirdButtonId = R.id.thirdButton;
                  final MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, thirdButtonId);
                  if (thirdButton != null) {
                    final int toolbarId = R.id.toolbar;
                    final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, toolbarId);
                    if (toolbar != null) {
                      // The root must be a FrameLayout; any other type throws ClassCastException
                      // here, after all nine children were found.
                      return new ToolbarContentBinding((FrameLayout) rootView, appBar, contentLayout, firstButton, container, searchField, secondButton, toggleGroup, thirdButton, toolbar);
                    }
                    return missingView(rootView, toolbarId);
                  }
                  return missingView(rootView, thirdButtonId);
                }
                return missingView(rootView, toggleGroupId);
              }
              return missingView(rootView, secondButtonId);
            }
            return missingView(rootView, searchFieldId);
          }
          return missingView(rootView, containerId);
        }
        return missingView(rootView, firstButtonId);
      }
      return missingView(rootView, contentLayoutId);
    }
    return missingView(rootView, appBarId);
  }

  // Fails with the resource name of the first required view that is absent.
  private static ToolbarContentBinding missingView(final View rootView, final int id) {
    // Throws NullPointerException naming the id in package:type/entry form; its return type lets
    // every branch in bind end in return.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
