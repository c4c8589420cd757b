/*
 * Wraps an inflated R.layout.toggle_buttons_2 rooted at a FrameLayout. inflate builds the tree and
 * passes its root to bind. bind searches for each child by id in a fixed order and casts it, then
 * calls the private constructor once all are found. The first missing id ends bind with a
 * NullPointerException carrying its full resource name.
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

/**
 * Typed handles to the children of R.layout.toggle_buttons_2. bind constructs it only after finding
 * every child, so no field is null. The root is a plain FrameLayout and is not also exposed as a
 * field.
 */
public final class ToggleButtonsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppBarLayout appBar;

  public final LinearLayout linear;

  public final MaterialButton button;

  /**
   * A FrameLayout child under R.id.toggleFrame, a separate view from the root FrameLayout.
   */
  public final FrameLayout frame;

  public final EditText text;

  public final MaterialButton button2;

  /**
   * Found by its own id; the three buttons are looked up directly by their ids rather than through
   * this group.
   */
  public final MaterialButtonToggleGroup group;

  public final MaterialButton button3;

  public final MaterialToolbar toolbar;

  private ToggleButtonsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout linear, @NonNull MaterialButton button,
      @NonNull FrameLayout frame, @NonNull EditText text, @NonNull MaterialButton button2,
      @NonNull MaterialButtonToggleGroup group, @NonNull MaterialButton button3,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.linear = linear;
    this.button = button;
    this.frame = frame;
    this.text = text;
    this.button2 = button2;
    this.group = group;
    this.button3 = button3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned rather than parent; parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.toggle_buttons_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block with its id set for the error message.
    int id;
    // id is set before each lookup so a break leaves the first missing child's id. Example: if
    // toggleFrame and toolbar are both missing, appBar, content and toggleButton are found, the
    // message names toggleFrame, and toolbar is never searched.
    missingId: {
      id = R.id.appBar;
      final AppBarLayout appBar;
      View appBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarView != null) {
        appBar = (AppBarLayout) appBarView;
      } else {
        break missingId;
      }
      // R.id.content resolves to a LinearLayout here, while PhotoViewBinding casts the same id to
      // RelativeLayout. The cast must match the widget this layout declares.
      id = R.id.content;
      final LinearLayout linear;
      View linearView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearView != null) {
        linear = (LinearLayout) linearView;
      } else {
        break missingId;
      }
      id = R.id.toggleButton;
      final MaterialButton button;
      View buttonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonView != null) {
        button = (MaterialButton) buttonView;
      } else {
        break missingId;
      }
      id = R.id.toggleFrame;
      final FrameLayout frame;
      View frameView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameView != null) {
        frame = (FrameLayout) frameView;
      } else {
        break missingId;
      }
      id = R.id.toggleText;
      final EditText text;
      View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        // Must be an EditText; a plain TextView under R.id.toggleText throws ClassCastException.
        text = (EditText) textView;
      } else {
        break missingId;
      }
      id = R.id.toggleButton2;
      final MaterialButton button2;
      View button2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button2View != null) {
        button2 = (MaterialButton) button2View;
      } else {
        break missingId;
      }
      id = R.id.toggleGroup;
      final MaterialButtonToggleGroup group;
      View groupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupView != null) {
        // Must be a MaterialButtonToggleGroup; a plain LinearLayout under R.id.toggleGroup throws
        // ClassCastException.
        group = (MaterialButtonToggleGroup) groupView;
      } else {
        break missingId;
      }
      id = R.id.toggleButton3;
      final MaterialButton button3;
      View button3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button3View != null) {
        button3 = (MaterialButton) button3View;
      } else {
        break missingId;
      }
      id = R.id.toolbar;
      final MaterialToolbar toolbar;
      View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarView != null) {
        toolbar = (MaterialToolbar) toolbarView;
      } else {
        break missingId;
      }
      // The root cast runs last, after every child lookup, so a missing child is reported before a
      // wrong root type.
      return new ToggleButtonsBinding((FrameLayout) rootView, appBar, linear, button, frame, text,
          button2, group, button3, toolbar);
    }
    // getResourceName gives the full package:id/name string for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
