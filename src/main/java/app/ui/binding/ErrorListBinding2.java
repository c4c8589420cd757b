/*
 * Binds the res_error_list layout to typed fields. inflate builds the view tree, bind finds nine
 * required descendants by id, and the private constructor stores them with the root so callers
 * reach each view without their own lookups. bind checks the ids one at a time in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it, so a
 * partial binding is never returned. The root must itself be a WindowInsetsFrameLayout because
 * bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorListBinding2 implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete type rather than
   * plain View.
   */
  @NonNull
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up as R.id.listTitle, not R.id.title; subtitle and icon likewise come from listSubtitle
   * and listIcon.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ErrorListBinding2(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView icon, @NonNull LinearLayout content, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.appBar = appBar;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.content = content;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorListBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below; only the path
    // where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If listSubtitle is absent, id still holds R.id.listSubtitle when the break runs, so the
      // message names that id and listIcon and the later ids are never looked up.
      id = R.id.listSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.listIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.listContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is a different view type, even if every
      // child was found.
      return new ErrorListBinding2((WindowInsetsFrameLayout) rootView, appBar, title, subtitle,
          icon, content, errorView, progressBar, recyclerView, toolbar);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the caller
    // supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets the parent supply layout params for the root, and
    // the returned view stays the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.res_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
