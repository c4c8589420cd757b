/*
 * Binds a horizontally scrolling layout holding four included tab views, each wrapped in its own
 * CardImageBinding. bind looks the tabs up in order from one to four, binds each, and throws with
 * the resource name of the first tab it cannot find; inflate creates tab_scroll and passes it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabScrollBinding implements ViewBinding {
   @NonNull
   public final CardImageBinding tabFour;

   @NonNull
   public final CardImageBinding tabOne;

   @NonNull
   public final CardImageBinding tabThree;

   @NonNull
   public final CardImageBinding tabTwo;

   /**
    * This is the HorizontalScrollView the layout inflates to; bind casts to it, so any other root
    * type throws ClassCastException.
    */
   @NonNull
   private final HorizontalScrollView rootView;

   private TabScrollBinding(@NonNull HorizontalScrollView rootView, @NonNull CardImageBinding tabFour,
                            @NonNull CardImageBinding tabOne, @NonNull CardImageBinding tabThree,
                            @NonNull CardImageBinding tabTwo) {
      this.rootView = rootView;
      this.tabFour = tabFour;
      this.tabOne = tabOne;
      this.tabThree = tabThree;
      this.tabTwo = tabTwo;
   }

   @Override
   @NonNull
   public HorizontalScrollView getRoot() {
      return rootView;
   }

   @NonNull
   public static TabScrollBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores the id before searching, so a break leaves id naming the missing tab; if
      // tab_one and tab_three are both absent, the message reports tab_one.
      missingId: {
         id = R.id.tab_one;
         View tabOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (tabOne == null) {
            break missingId;
         }
         // The found view becomes the root of a nested binding, and any exception from that bind
         // propagates out of this method.
         CardImageBinding tabOneBinding = CardImageBinding.bind(tabOne);

         id = R.id.tab_two;
         View tabTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (tabTwo == null) {
            break missingId;
         }
         CardImageBinding tabTwoBinding = CardImageBinding.bind(tabTwo);

         id = R.id.tab_three;
         View tabThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (tabThree == null) {
            break missingId;
         }
         CardImageBinding tabThreeBinding = CardImageBinding.bind(tabThree);

         id = R.id.tab_four;
         View tabFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (tabFour == null) {
            break missingId;
         }
         CardImageBinding tabFourBinding = CardImageBinding.bind(tabFour);

         // Arguments must follow the constructor's order, four, one, three, two, not the lookup
         // order; all four share one type, so a swap would compile and silently mix up the tabs.
         return new TabScrollBinding((HorizontalScrollView) rootView, tabFourBinding, tabOneBinding,
             tabThreeBinding, tabTwoBinding);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TabScrollBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TabScrollBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.tab_scroll, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
