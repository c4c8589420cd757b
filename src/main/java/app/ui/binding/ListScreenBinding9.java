package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import app.resources2.AppResources;

/**
 * Binds the list screen: twenty-one required children under a WindowInsetsFrameLayout root. Views
 * shown only in some states must still exist in the layout, or bind throws.
 */
public final class ListScreenBinding9 implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  private ListScreenBinding9(@NonNull final WindowInsetsFrameLayout rootView,
      @NonNull final MaterialCardView cardView, @NonNull final MaterialButton primaryButton,
      @NonNull final ErrorView errorView, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView bodyText,
      @NonNull final MaterialButton secondaryButton, @NonNull final ImageView iconImage,
      @NonNull final MaterialButton tertiaryButton, @NonNull final TextView labelText,
      @NonNull final TextView hintText, @NonNull final TextView footerText,
      @NonNull final ProgressBar progressBar, @NonNull final ImageView emptyImage,
      @NonNull final RecyclerView recyclerView, @NonNull final NestedScrollView scrollView,
      @NonNull final TextView sectionText, @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final TextView captionText, @NonNull final TextView noteText,
      @NonNull final TextView statusText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.errorView = errorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.tertiaryButton = tertiaryButton;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.sectionText = sectionText;
    this.refreshLayout = refreshLayout;
    this.captionText = captionText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding9 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding9 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so attachToParent set to
    // true needs a non-null parent.
    final View root = inflater.inflate(AppResources.Layouts.listScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding9 bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.ResourceIds.cardView;
      // Lookups run in declaration order. With twenty-one required views, the exception names only
      // the first absent one, so filling that gap can expose the next.
      final MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.primaryButton;
      final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // ErrorView is a custom class. The view with this id must be that class or a subclass,
      // otherwise ClassCastException.
      id = AppResources.ResourceIds.errorView;
      final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.listTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.listSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.bodyText;
      final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.secondaryButton;
      final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.listIconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.tertiaryButton;
      final MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.listLabelText;
      final TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.hintText;
      final TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.listFooterText;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Under this id this binding expects a ProgressBar. Each binding checks the view under its
      // own root against its own field type.
      id = AppResources.ResourceIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.emptyImage;
      final ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The recycler view, scroll view and refresh layout are each found anywhere beneath the
      // root. How they nest is not checked.
      id = AppResources.ResourceIds.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.scrollView;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.sectionText;
      final TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.refreshLayout;
      final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.listCaptionText;
      final TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.noteText;
      final TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = AppResources.ResourceIds.statusText;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Three MaterialButtons and many TextViews share types, so arguments out of constructor
      // order would compile and bind the wrong views.
      return new ListScreenBinding9((WindowInsetsFrameLayout) rootView, cardView, primaryButton, errorView, titleText, subtitleText, bodyText, secondaryButton, iconImage, tertiaryButton, labelText, hintText, footerText, progressBar, emptyImage, recyclerView, scrollView, sectionText, refreshLayout, captionText, noteText, statusText);
    }
    // The name is in package:type/entry form, which places the missing view in its resource
    // package.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
