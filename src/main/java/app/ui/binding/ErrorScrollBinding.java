/*
 * Inflates or wraps the error_scroll layout and exposes ten required child views, among them
 * header texts, an icon, a footer, an ErrorView, a scroll view and a toolbar. inflate always hands
 * the inflated root to bind. bind resolves each child by id in a fixed order and stops at the
 * first one missing, turning its id into a resource name for the NullPointerException message. The
 * root must be a WindowInsetsFrameLayout, or the final cast fails with a ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ErrorScrollBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from R.id.headerTitle, so renaming that id in the layout breaks bind even though this
   * field name stays the same.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.headerSubtitle.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Bound from R.id.headerIcon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Bound from R.id.footerLayout.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ErrorView errorView;

  /**
   * Bound from R.id.frameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * Bound from R.id.scrollView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbar;

  private ErrorScrollBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout contentLayout,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView icon,
      @NonNull LinearLayout footer, @NonNull ErrorView errorView, @NonNull FrameLayout frame,
      @NonNull ScrollView scroll, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.footer = footer;
    this.errorView = errorView;
    this.frame = frame;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is its root, which bind
    // needs. A non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.error_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorScrollBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which view is named when several are missing. If both headerIcon
    // and toolbar are absent, only headerIcon is reported, because the break happens at the first
    // failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ErrorScrollBinding((WindowInsetsFrameLayout) rootView, appBar, contentLayout,
          title, subtitle, icon, footer, errorView, frame, scroll, toolbar);
    }
    // This runs only when a lookup above returned null, so id still holds the failing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
