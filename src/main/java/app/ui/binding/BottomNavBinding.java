/*
 * Wraps the inflated bottom-navigation layout so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate overload produces the root view and passes it to
 * bind. bind resolves the eight required children in a fixed order and builds the binding only
 * when all of them are present. Otherwise it throws, naming the first id it could not find. The
 * result holds plain view references and no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.view.BottomBarButton;
import com.melrerex.ui.dashboard.view.BottomBarLayout;
import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.bottom_nav: five BottomBarButton children plus the bar itself, a content
 * FrameLayout and a FragmentContainerView.
 */
public final class BottomNavBinding implements ViewBinding {
   /**
    * Root of the inflated tree, exposed through getRoot; bind casts the root to FrameLayout, so
    * the layout's root must be one.
    */
   private final FrameLayout rootView;

   public final BottomBarLayout bottomBar;

   public final FrameLayout contentContainer;

   public final FragmentContainerView fragmentContainer;

   public final BottomBarButton homeButton;

   public final BottomBarButton messagesButton;

   public final BottomBarButton moreButton;

   public final BottomBarButton profileButton;

   public final BottomBarButton searchButton;

   private BottomNavBinding(FrameLayout rootView, BottomBarButton homeButton,
       BottomBarLayout bottomBar, FrameLayout contentContainer, BottomBarButton searchButton,
       BottomBarButton profileButton, FragmentContainerView fragmentContainer,
       BottomBarButton messagesButton, BottomBarButton moreButton) {
      this.rootView = rootView;
      this.homeButton = homeButton;
      this.bottomBar = bottomBar;
      this.contentContainer = contentContainer;
      this.searchButton = searchButton;
      this.profileButton = profileButton;
      this.fragmentContainer = fragmentContainer;
      this.messagesButton = messagesButton;
      this.moreButton = moreButton;
   }

   /**
    * Looks up the children one at a time, each inside the previous success, and assigns i just
    * before every lookup so that a null result leaves i holding exactly the id that failed. For
    * example, if homeButton is found but bottomBar is not, control drops out with i equal to
    * R.id.bottomBar and the message names that view.
    */
   public static BottomNavBinding bind(View rootView) {
      int i = R.id.homeButton;
      BottomBarButton homeButton = ViewBindings.findChildViewById(rootView, i);
      if (homeButton != null) {
         i = R.id.bottomBar;
         BottomBarLayout bottomBar = ViewBindings.findChildViewById(rootView, i);
         if (bottomBar != null) {
            i = R.id.navContentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, i);
            if (contentContainer != null) {
               i = R.id.searchButton;
               BottomBarButton searchButton = ViewBindings.findChildViewById(rootView, i);
               if (searchButton != null) {
                  i = R.id.profileButton;
                  BottomBarButton profileButton = ViewBindings.findChildViewById(rootView, i);
                  if (profileButton != null) {
                     i = R.id.fragmentContainer;
                     FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, i);
                     if (fragmentContainer != null) {
                        i = R.id.messagesButton;
                        BottomBarButton messagesButton = ViewBindings.findChildViewById(rootView, i);
                        if (messagesButton != null) {
                           i = R.id.moreButton;
                           BottomBarButton moreButton = ViewBindings.findChildViewById(rootView, i);
                           if (moreButton != null) {
                              return new BottomNavBinding((FrameLayout)rootView, homeButton, bottomBar, contentContainer, searchButton, profileButton, fragmentContainer, messagesButton, moreButton);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName gives the full resource name (package, type and entry), so the exception
      // text identifies the missing view without the reader decoding the integer id.
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent, so the root gets no layout parameters from any container and stays
    * detached.
    */
   public static BottomNavBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Always inflates with attachToParent false, because passing true would make the inflater
    * return parent instead of the layout root that bind needs. parent only supplies layout
    * parameters, and the root is added by hand afterwards when asked. Passing true with a null
    * parent fails at addView.
    */
   public static BottomNavBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.bottom_nav, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }
}
