/*
 * Gives typed access to the views of R.layout.toolbar_list_2, whose root is a
 * WindowInsetsFrameLayout. inflate builds the tree and passes it to bind. bind tries the seven ids
 * in order, keeps each result in a local, and returns a new binding only after the last one
 * succeeds. The constructor simply stores what bind found, so every field of a returned binding is
 * non-null and never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to R.layout.toolbar_list_2. The root must be a WindowInsetsFrameLayout, and all seven
 * children are required.
 */
public final class ToolbarListBinding3 implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Typed as the Material library's MaterialAutoCompleteTextView, so the view under
   * R.id.dropdown_field must be that class or a subclass of it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownField;

  @NonNull
  public final ImageView imageView;

  /**
   * listView and secondaryList are both RecyclerViews and differ only by id, list_view versus
   * secondary_list. Swapping them in the constructor call would still compile.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, so the layout's toolbar view
   * must be assignable to that class.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarListBinding3(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout containerLayout,
      @NonNull MaterialAutoCompleteTextView dropdownField, @NonNull ImageView imageView,
      @NonNull RecyclerView listView, @NonNull RecyclerView secondaryList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerLayout = containerLayout;
    this.dropdownField = dropdownField;
    this.imageView = imageView;
    this.listView = listView;
    this.secondaryList = secondaryList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then attaches manually below. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any null result breaks out here with id naming the view that failed, skipping the return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.dropdown_field;
      MaterialAutoCompleteTextView dropdownField = ViewBindings.findChildViewById(rootView, id);
      if (dropdownField == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a WindowInsetsFrameLayout. A root of another type throws
      // ClassCastException even when all seven children exist.
      return new ToolbarListBinding3((WindowInsetsFrameLayout) rootView, appBar, containerLayout,
          dropdownField, imageView, listView, secondaryList, toolbar);
    }
    // For example, with toolbar missing, six lookups succeed and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
