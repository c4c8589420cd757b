/*
 * Binds a scrolling screen with an app bar, title text, toolbar, scroll view and four included
 * sections. bind looks up each child in order. For an included section it finds the container view
 * and immediately binds it with the matching nested binding class, storing that binding instead of
 * the view. The binding is built only when every lookup succeeded, and the first missing id is
 * reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.NonFocusingScrollView;
import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.scrollable_app_bar. Four of its children are included layouts, exposed as
 * nested bindings instead of raw views.
 */
public final class ScrollableAppBarBinding implements ViewBinding {
   private final WindowInsetsFrameLayout rootView;

   public final AppBarLayout appBar;

   /**
    * The three summary fields share the AutoCompleteBinding type, each bound from its own included
    * view id.
    */
   public final AutoCompleteBinding summaryOne;

   public final AutoCompleteBinding summaryThree;

   public final AutoCompleteBinding summaryTwo;

   /**
    * Nested binding over the included view with id headerSection; callers reach that section's
    * children through it.
    */
   public final ChipBinding headerSection;

   public final NonFocusingScrollView scrollView;

   public final MaterialToolbar toolbar;

   /**
    * Bound from R.id.appBarTitleText, not from an id named after the field.
    */
   public final TextView titleText;

   private ScrollableAppBarBinding(WindowInsetsFrameLayout rootView, AppBarLayout appBar,
       TextView titleText, ChipBinding headerSection, AutoCompleteBinding summaryOne,
       AutoCompleteBinding summaryTwo, AutoCompleteBinding summaryThree,
       NonFocusingScrollView scrollView, MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.titleText = titleText;
      this.headerSection = headerSection;
      this.summaryOne = summaryOne;
      this.summaryTwo = summaryTwo;
      this.summaryThree = summaryThree;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
   }

   public static ScrollableAppBarBinding bind(View rootView) {
      int i = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, i);
      if (appBar != null) {
         i = R.id.appBarTitleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, i);
         if (titleText != null) {
            i = R.id.headerSection;
            // Included layouts are looked up as plain View, since only the nested binding needs
            // their concrete type.
            View headerSection = ViewBindings.findChildViewById(rootView, i);
            if (headerSection != null) {
               // The nested bind runs as soon as its view is found, before later siblings are
               // checked. Any exception it throws propagates out of this method, and the remaining
               // lookups never run.
               ChipBinding headerSection_binding = ChipBinding.bind(headerSection);
               i = R.id.summaryOne;
               View summaryOne = ViewBindings.findChildViewById(rootView, i);
               if (summaryOne != null) {
                  AutoCompleteBinding summaryOne_binding = AutoCompleteBinding.bind(summaryOne);
                  i = R.id.summaryTwo;
                  View summaryTwo = ViewBindings.findChildViewById(rootView, i);
                  if (summaryTwo != null) {
                     AutoCompleteBinding summaryTwo_binding = AutoCompleteBinding.bind(summaryTwo);
                     i = R.id.summaryThree;
                     View summaryThree = ViewBindings.findChildViewById(rootView, i);
                     if (summaryThree != null) {
                        AutoCompleteBinding summaryThree_binding = AutoCompleteBinding.bind(summaryThree);
                        i = R.id.scrollView;
                        // The scroll view is checked only after all four included sections have
                        // been found and bound.
                        NonFocusingScrollView scrollView = ViewBindings.findChildViewById(rootView, i);
                        if (scrollView != null) {
                           i = R.id.toolbar;
                           MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, i);
                           if (toolbar != null) {
                              return new ScrollableAppBarBinding((WindowInsetsFrameLayout)rootView, appBar, titleText, headerSection_binding, summaryOne_binding, summaryTwo_binding, summaryThree_binding, scrollView, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // If summaryTwo's view itself is absent, i equals R.id.summaryTwo here. A failure inside a
      // nested bind never reaches this line.
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ScrollableAppBarBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflating with attachToParent false returns the layout root rather than parent, which is what
    * bind needs. The root is attached afterwards if requested.
    */
   public static ScrollableAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.scrollable_app_bar, parent, false);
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
