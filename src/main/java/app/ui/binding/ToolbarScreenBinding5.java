package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import app.resources2.AppResources;

/**
 * Binding for the toolbar screen layout rooted at a WindowInsetsFrameLayout; all five children are
 * required, so every field is non-null after bind.
 */
public final class ToolbarScreenBinding5 implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarScreenBinding5(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton actionButton, @NonNull CheckBox checkBox,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run appBar, contentLayout, actionButton, checkBox, toolbar and stop at the first absent
   * one; its id, stored before each lookup, is the one reported.
   */
  public static ToolbarScreenBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Typed as the platform CheckBox, so a MaterialCheckBox with this id also matches.
      id = AppResources.ResourceIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a WindowInsetsFrameLayout.
      return new ToolbarScreenBinding5((WindowInsetsFrameLayout) rootView, appBar, contentLayout,
          actionButton, checkBox, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarScreenBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ToolbarScreenBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView lets bind always receive the inflated root rather than parent; a
    // null parent with a true flag throws there.
    View root = inflater.inflate(AppResources.ResourceIds2.toolbarScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
