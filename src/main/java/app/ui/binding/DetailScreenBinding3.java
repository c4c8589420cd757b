/*
 * Binds the detail_screen_4 layout, whose root is a WindowInsetsFrameLayout, to ten typed child
 * references. inflate creates the hierarchy detached, optionally adds it to the parent, then
 * defers to bind. bind looks up children in a fixed order and stops at the first absent one,
 * reporting its resource name in a NullPointerException. Only a complete set produces an instance,
 * so every public field is non-null afterwards.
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

/**
 * View binding for the {@link LayoutIds#detailScreen} layout.
 */
public final class DetailScreenBinding3 implements ViewBinding {
  /**
   * getRoot returns this with its WindowInsetsFrameLayout type, so callers need no cast.
   */
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Filled from R.id.detailTitle, not an id matching the field name.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.detailSubtitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private DetailScreenBinding3(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout headerContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView heroImage,
      @NonNull LinearLayout infoContainer, @NonNull ErrorView errorView,
      @NonNull FrameLayout contentFrame, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.heroImage = heroImage;
    this.infoContainer = infoContainer;
    this.errorView = errorView;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned View is the layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.detail_screen_4, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides only which id is reported: if both heroImage and toolbar are absent,
    // the message names heroImage because it is checked first.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      // A view with this id that is not an ErrorView fails the implicit cast with
      // ClassCastException rather than reaching the missing-view path.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must be a
      // WindowInsetsFrameLayout or this cast throws.
      return new DetailScreenBinding3((WindowInsetsFrameLayout) rootView, appBar, headerContainer,
          titleText, subtitleText, heroImage, infoContainer, errorView, contentFrame, scrollView,
          toolbar);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
