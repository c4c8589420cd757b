/*
 * Binds the fragment_screen layout, whose root is a WindowInsetsFrameLayout, and exposes its app
 * bar, toolbar and fragment container. inflate builds the tree and hands the root to bind. bind
 * looks up the three views in a fixed order and throws on the first missing one. The constructor
 * runs only once all three are found, and getRoot returns the inflated root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class FragmentScreenBinding implements ViewBinding {
   @NonNull
   private final WindowInsetsFrameLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final FragmentContainerView fragmentContainer;

   @NonNull
   public final MaterialToolbar toolbar;

   private FragmentScreenBinding(@NonNull WindowInsetsFrameLayout rootView, @NonNull AppBarLayout appBar,
       @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.fragmentContainer = fragmentContainer;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public WindowInsetsFrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
      return FragmentScreenBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The parent, when given, only supplies layout params here; it is attached to separately so
      // the returned view is the layout root.
      View root = inflater.inflate(R.layout.fragment_screen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentScreenBinding.bind(root);
   }

   @NonNull
   public static FragmentScreenBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // The lookup order decides which id is reported when several are absent; appBar is checked
        // first.
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The root is cast only after all lookups succeed, so a root of another type with every
        // child present ends in ClassCastException.
        return new FragmentScreenBinding((WindowInsetsFrameLayout) rootView, appBar, fragmentContainer, toolbar);
      }
      // getResourceName turns the failing int id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
