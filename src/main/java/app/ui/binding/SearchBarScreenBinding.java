/*
 * Binds a search_bar_screen layout under a WindowInsetsFrameLayout root. It exposes a text input,
 * app bar, toolbar, icon, title, an ErrorView, a ProgressBar and an EmptyViewRecyclerView. inflate
 * and inflateAttached both end in bind, which looks up the eight children by id in a fixed order
 * and throws a NullPointerException naming the first one absent. A binding is constructed only
 * once all eight are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarScreenBinding implements ViewBinding {
   @NonNull
   private final WindowInsetsFrameLayout rootView;

   @NonNull
   public final EditText input;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView title;

   @NonNull
   public final ErrorView errorView;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final EmptyViewRecyclerView recyclerView;

   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Only bind calls this private constructor, and only after every lookup has succeeded.
    */
   private SearchBarScreenBinding(@NonNull WindowInsetsFrameLayout rootView,
       @NonNull EditText input, @NonNull AppBarLayout appBar, @NonNull ImageView icon,
       @NonNull TextView title, @NonNull ErrorView errorView, @NonNull ProgressBar progress,
       @NonNull EmptyViewRecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.input = input;
      this.appBar = appBar;
      this.icon = icon;
      this.title = title;
      this.errorView = errorView;
      this.progress = progress;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public WindowInsetsFrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SearchBarScreenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static SearchBarScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached, so the returned root is the WindowInsetsFrameLayout
      // itself. With attachToParent true, the root is added by parent.addView, so the parent must
      // be non-null.
      View root = inflater.inflate(R.layout.search_bar_screen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SearchBarScreenBinding bind(@NonNull View rootView) {
      int id;
      // id tracks the lookup in progress. For example, if input and app_bar resolve but R.id.image
      // does not, the break leaves id equal to R.id.image and the message names image.
      missingId: {
        id = R.id.input;
        EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (input == null) {
          break missingId;
        }

        id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        // The id is image, but the local variable, the constructor argument and the public field
        // are all named icon.
        id = R.id.image;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        // title is bound from R.id.screen_title, not from an id named title.
        id = R.id.screen_title;
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.error_view;
        // A view of another class under error_view, progress or recycler_view fails its cast with
        // ClassCastException instead of the missing-view error.
        ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        id = R.id.progress;
        ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The root must be a WindowInsetsFrameLayout or the cast throws ClassCastException.
        // Arguments follow the constructor's parameter order.
        return new SearchBarScreenBinding((WindowInsetsFrameLayout) rootView, input, appBar, icon,
            title, errorView, progress, recyclerView, toolbar);
      }
      // The stored int is turned into its full resource name so the message identifies the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
