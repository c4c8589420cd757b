/*
 * Binds the recycler_toolbar layout, whose WindowInsetsFrameLayout root holds an AppBarLayout with
 * a MaterialToolbar and a LinearLayout content area containing an EmptyViewRecyclerView. bind
 * checks app_bar, content, list and toolbar in that order and builds the binding only when all
 * four exist. If any is missing, bind throws a NullPointerException naming the first missing id.
 * The inflate overloads inflate the layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EmptyViewRecyclerView list;

  @NonNull
  public final MaterialToolbar toolbar;

  private RecyclerToolbarBinding(@NonNull final WindowInsetsFrameLayout root,
      @NonNull final AppBarLayout appBar, @NonNull final LinearLayout content,
      @NonNull final EmptyViewRecyclerView list, @NonNull final MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.content = content;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerToolbarBinding bind(@NonNull final View rootView) {
    // i always holds the id of the lookup in progress. For example, with app_bar and content
    // present but list missing, the loop of checks stops with i at list and the message names it.
    int i;
    i = R.id.app_bar;
    final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, i);
    if (appBar != null) {
      i = R.id.content;
      final LinearLayout content = ViewBindings.findChildViewById(rootView, i);
      if (content != null) {
        i = R.id.list;
        final EmptyViewRecyclerView list = ViewBindings.findChildViewById(rootView, i);
        if (list != null) {
          i = R.id.toolbar;
          final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, i);
          if (toolbar != null) {
            // The cast requires the view passed to bind to be a WindowInsetsFrameLayout, which
            // getRoot then returns with that type.
            return new RecyclerToolbarBinding((WindowInsetsFrameLayout) rootView, appBar, content, list, toolbar);
          }
        }
      }
    }
    // Reached only after a failed check; getResourceName supplies the full name of the missing id
    // for the message.
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout parameters, and is added
    // to parent when attachToParent is true before bind runs.
    final View root = inflater.inflate(R.layout.recycler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
