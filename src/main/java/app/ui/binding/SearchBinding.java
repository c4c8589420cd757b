/*
 * Binds the search layout, a FrameLayout root with a content container, title, error view,
 * progress bar, image, text input and list. inflate builds the tree and passes its root to bind.
 * bind resolves the seven children by id in order and throws with the resource name of the first
 * absent one. The binding is constructed only after all seven are found, and getRoot returns the
 * inflated FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class SearchBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   /**
    * Found under R.id.contentContainer.
    */
   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final ErrorView errorView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final EditText inputText;

   /**
    * Found under R.id.recyclerView.
    */
   @NonNull
   public final EmptyViewRecyclerView list;

   @NonNull
   public final ProgressBar progressBar;

   /**
    * Found under R.id.title.
    */
   @NonNull
   public final TextView titleText;

   private SearchBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
       @NonNull TextView titleText, @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
       @NonNull ImageView imageView, @NonNull EditText inputText, @NonNull EmptyViewRecyclerView list) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.errorView = errorView;
      this.progressBar = progressBar;
      this.imageView = imageView;
      this.inputText = inputText;
      this.list = list;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
      return SearchBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The parent, if any, lends layout params only; the inflated root is returned and bound.
      View root = inflater.inflate(R.layout.search, parent, false);
      if (attachToParent) {
         // Requires a non-null parent when attachToParent is true.
         parent.addView(root);
      }
      return SearchBinding.bind(root);
   }

   @NonNull
   public static SearchBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        id = R.id.contentContainer;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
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

        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.inputText;
        // A view under this id that is not an EditText fails the assignment cast with
        // ClassCastException instead of being reported missing.
        EditText inputText = ViewBindings.findChildViewById(rootView, id);
        if (inputText == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        EmptyViewRecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
          break missingId;
        }

        // The root is cast to FrameLayout last, so a different root type throws ClassCastException
        // even with all seven children present.
        return new SearchBinding((FrameLayout) rootView, contentLayout, titleText, errorView, progressBar, imageView,
            inputText, list);
      }
      // If only inputText is absent, five lookups succeed first and id is left at R.id.inputText
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
