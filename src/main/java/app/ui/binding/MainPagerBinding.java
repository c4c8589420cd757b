/*
 * Binds the main_pager layout, whose root is a WindowInsetsFrameLayout, to its ViewPager2, app
 * bar, tab layout and toolbar. inflate builds the layout and passes its root to bind. bind
 * resolves the four children in order and builds the instance only when all are present; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class MainPagerBinding implements ViewBinding {
   public final AppBarLayout appBar;

   public final ViewPager2 pager;

   private final WindowInsetsFrameLayout rootView;

   public final TabLayout tabLayout;

   public final MaterialToolbar toolbar;

   private MainPagerBinding(final WindowInsetsFrameLayout rootView, final ViewPager2 pager,
         final AppBarLayout appBar, final TabLayout tabLayout, final MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.pager = pager;
      this.appBar = appBar;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
   }

   /**
    * Order: pager, app_bar, tab_layout, toolbar. For example, with no tab_layout, id is left at
    * R.id.tab_layout and toolbar is never searched. The root must be a WindowInsetsFrameLayout, or
    * the cast throws.
    */
   public static MainPagerBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.pager;
         final ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
         if (pager != null) {
            id = R.id.app_bar;
            final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
               id = R.id.tab_layout;
               final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
               if (tabLayout != null) {
                  id = R.id.toolbar;
                  final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                  if (toolbar != null) {
                     return new MainPagerBinding((WindowInsetsFrameLayout) rootView, pager, appBar,
                           tabLayout, toolbar);
                  }
                  // Exits with id on R.id.toolbar; earlier nulls reach the same throw by falling
                  // out of their if blocks.
                  break missingId;
               }
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static MainPagerBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static MainPagerBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // Inflated detached so the parent gives layout params only; attachToParent true adds it
      // below and requires a non-null parent.
      final View root = inflater.inflate(R.layout.main_pager, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public WindowInsetsFrameLayout getRoot() {
      return rootView;
   }
}
