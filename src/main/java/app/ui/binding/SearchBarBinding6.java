/*
 * Wraps a search screen whose root is a WindowInsetsFrameLayout. It holds typed references to an
 * app bar, toolbar, logo, search input, subtitle text and results list. Both inflate overloads
 * inflate the layout and call bind. bind looks up the six children in a fixed order and builds the
 * binding only if all are found. The first absent child raises a NullPointerException naming its
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding6 implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView logoImage;

  private SearchBarBinding6(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText searchInput, @NonNull TextView subtitleView,
      @NonNull RecyclerView resultsList, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchInput = searchInput;
    this.subtitleView = subtitleView;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that parent only supplies layout parameters. The view
    // is added just below, and only when requested.
    View root = inflater.inflate(R.layout.search_bar_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding6 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before each search, so a break leaves it holding the child that was not
    // found. For example, with textField and appBar present but logoImage absent, the message
    // names logoImage.
    missingId: {
      // The search input is read from R.id.textField, so the field name and the id name
      // differ.
      id = R.id.textField;
      EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The remaining lookups run in the order appBar, logoImage, searchSubtitle, resultsList,
      // toolbar. This order decides which id is reported when several are absent.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.searchSubtitle;
      TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a WindowInsetsFrameLayout. Any other root type throws
      // ClassCastException here.
      return new SearchBarBinding6((WindowInsetsFrameLayout) rootView, appBar, searchInput,
          subtitleView, resultsList, toolbar, logoImage);
    }
    // The numeric id is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
