/*
 * Wraps the one FragmentContainerView of the fragment_container layout in a typed field. inflate
 * builds the view and hands it to bind, which checks for null and then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding3 implements ViewBinding {
   @NonNull
   public final FragmentContainerView fragmentContainer;

   @NonNull
   private final FragmentContainerView rootView;

   private FragmentContainerBinding3(@NonNull FragmentContainerView rootView,
                                     @NonNull FragmentContainerView fragmentContainer) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
   }

   @Override
   @NonNull
   public FragmentContainerView getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentContainerBinding3 bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // The root is the container itself, so this field and getRoot() return the same object; any
      // other root type throws ClassCastException here.
      FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

      return new FragmentContainerBinding3((FragmentContainerView) rootView, fragmentContainer);
   }

   @NonNull
   public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the returned root detached while the parent still supplies layout
      // params; the addView below then needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_container, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
