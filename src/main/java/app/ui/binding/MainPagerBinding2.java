/*
 * Wraps the main pager layout, giving typed fields for its pager, action button, two overlays, six
 * frame containers, eight labels, two icons and a linear section. The inflate overloads create the
 * FrameLayout root and pass it to bind. bind resolves the children one after another in a fixed
 * sequence that mixes the view kinds. Only when every lookup succeeds does bind call the
 * constructor, which just copies the references. The first null lookup ends the sequence with a
 * NullPointerException naming that id, and later ids are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrerex.androidapp.R;

/**
 * Binding for the R.layout.main_pager_2 layout: twenty-one required children under a FrameLayout
 * root. bind either fills every field or throws, so no field is ever null.
 */
public final class MainPagerBinding2 implements ViewBinding {
   /**
    * Private root reference, returned by getRoot with its concrete FrameLayout type so callers
    * need no cast.
    */
   private final FrameLayout rootView;

   public final FloatingActionButton actionButton;

   /**
    * bottomOverlay and overlayLayout are both RelativeLayouts but come from different ids and are
    * separate fields.
    */
   public final RelativeLayout bottomOverlay;

   /**
    * containerOne through containerSix are all FrameLayouts, each bound from the id of the same
    * name and looked up in numeric order.
    */
   public final FrameLayout containerFive;

   public final FrameLayout containerFour;

   public final FrameLayout containerOne;

   public final FrameLayout containerSix;

   public final FrameLayout containerThree;

   public final FrameLayout containerTwo;

   public final ImageView iconOne;

   public final ImageView iconTwo;

   /**
    * The eight labels are TextViews. labelOne, labelTwo and labelThree come early in the lookup
    * sequence, while labelFour through labelEight are spread further down.
    */
   public final TextView labelEight;

   public final TextView labelFive;

   public final TextView labelFour;

   public final TextView labelOne;

   public final TextView labelSeven;

   public final TextView labelSix;

   public final TextView labelThree;

   public final TextView labelTwo;

   public final LinearLayout linearSection;

   public final RelativeLayout overlayLayout;

   /**
    * The ViewPager2 is the next-to-last view checked, so its absence is reported only when the
    * nineteen lookups before it have all succeeded.
    */
   public final ViewPager2 viewPager;

   /**
    * Parameters follow the lookup order used in bind rather than the field declaration order. Many
    * parameters share a type, so a misordered call would still compile and silently swap views.
    */
   private MainPagerBinding2(FrameLayout rootView, TextView labelOne, TextView labelTwo,
       FrameLayout containerOne, TextView labelThree, FrameLayout containerTwo, ImageView iconOne,
       FrameLayout containerThree, RelativeLayout overlayLayout, ImageView iconTwo,
       FrameLayout containerFour, TextView labelFour, TextView labelFive,
       LinearLayout linearSection, TextView labelSix, FrameLayout containerFive,
       FrameLayout containerSix, FloatingActionButton actionButton, TextView labelSeven,
       TextView labelEight, ViewPager2 viewPager, RelativeLayout bottomOverlay) {
      this.rootView = rootView;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.containerOne = containerOne;
      this.labelThree = labelThree;
      this.containerTwo = containerTwo;
      this.iconOne = iconOne;
      this.containerThree = containerThree;
      this.overlayLayout = overlayLayout;
      this.iconTwo = iconTwo;
      this.containerFour = containerFour;
      this.labelFour = labelFour;
      this.labelFive = labelFive;
      this.linearSection = linearSection;
      this.labelSix = labelSix;
      this.containerFive = containerFive;
      this.containerSix = containerSix;
      this.actionButton = actionButton;
      this.labelSeven = labelSeven;
      this.labelEight = labelEight;
      this.viewPager = viewPager;
      this.bottomOverlay = bottomOverlay;
   }

   /**
    * Nesting the checks keeps one exit path: every failed check falls out to the same throw.
    * Because i is reassigned just before each lookup, it names the view that came back null. If
    * the first seven children exist but overlayLayout does not, i holds R.id.overlayLayout when
    * the throw runs.
    */
   public static MainPagerBinding2 bind(View rootView) {
      int i = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, i);
      if (labelOne != null) {
         i = R.id.labelTwo;
         TextView labelTwo = ViewBindings.findChildViewById(rootView, i);
         if (labelTwo != null) {
            i = R.id.containerOne;
            FrameLayout containerOne = ViewBindings.findChildViewById(rootView, i);
            if (containerOne != null) {
               i = R.id.labelThree;
               TextView labelThree = ViewBindings.findChildViewById(rootView, i);
               if (labelThree != null) {
                  i = R.id.containerTwo;
                  FrameLayout containerTwo = ViewBindings.findChildViewById(rootView, i);
                  if (containerTwo != null) {
                     i = R.id.iconOne;
                     ImageView iconOne = ViewBindings.findChildViewById(rootView, i);
                     if (iconOne != null) {
                        i = R.id.containerThree;
                        FrameLayout containerThree = ViewBindings.findChildViewById(rootView, i);
                        if (containerThree != null) {
                           i = R.id.overlayLayout;
                           RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, i);
                           if (overlayLayout != null) {
                              i = R.id.iconTwo;
                              ImageView iconTwo = ViewBindings.findChildViewById(rootView, i);
                              if (iconTwo != null) {
                                 i = R.id.containerFour;
                                 FrameLayout containerFour = ViewBindings.findChildViewById(rootView, i);
                                 if (containerFour != null) {
                                    i = R.id.labelFour;
                                    TextView labelFour = ViewBindings.findChildViewById(rootView, i);
                                    if (labelFour != null) {
                                       i = R.id.labelFive;
                                       TextView labelFive = ViewBindings.findChildViewById(rootView, i);
                                       if (labelFive != null) {
                                          i = R.id.linearSection;
                                          LinearLayout linearSection = ViewBindings.findChildViewById(rootView, i);
                                          if (linearSection != null) {
                                             i = R.id.labelSix;
                                             TextView labelSix = ViewBindings.findChildViewById(rootView, i);
                                             if (labelSix != null) {
                                                i = R.id.containerFive;
                                                FrameLayout containerFive = ViewBindings.findChildViewById(rootView, i);
                                                if (containerFive != null) {
                                                   i = R.id.containerSix;
                                                   FrameLayout containerSix = ViewBindings.findChildViewById(rootView, i);
                                                   if (containerSix != null) {
                                                      i = R.id.actionButton;
                                                      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, i);
                                                      if (actionButton != null) {
                                                         i = R.id.labelSeven;
                                                         TextView labelSeven = ViewBindings.findChildViewById(rootView, i);
                                                         if (labelSeven != null) {
                                                            i = R.id.labelEight;
                                                            TextView labelEight = ViewBindings.findChildViewById(rootView, i);
                                                            if (labelEight != null) {
                                                               i = R.id.viewPager;
                                                               ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, i);
                                                               if (viewPager != null) {
                                                                  i = R.id.bottomOverlay;
                                                                  RelativeLayout bottomOverlay = ViewBindings.findChildViewById(rootView, i);
                                                                  if (bottomOverlay != null) {
                                                                     // Reached only when all twenty-one lookups returned
                                                                     // non-null, which is what keeps every final field
                                                                     // non-null. The root cast requires the layout's root
                                                                     // to be a FrameLayout.
                                                                     return new MainPagerBinding2((FrameLayout)rootView, labelOne, labelTwo, containerOne, labelThree, containerTwo, iconOne, containerThree, overlayLayout, iconTwo, containerFour, labelFour, labelFive, linearSection, labelSix, containerFive, containerSix, actionButton, labelSeven, labelEight, viewPager, bottomOverlay);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // The resource name is resolved only on this failure path, so a successful bind does no
      // string work.
      var missingId = rootView.getResources().getResourceName(i);
      throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static MainPagerBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent is used only to generate layout parameters during inflation. Attaching is done by hand
    * so that the inflated root, not parent, reaches bind.
    */
   public static MainPagerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
       boolean attachToParent) {
      View root = inflater.inflate(R.layout.main_pager_2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Satisfies ViewBinding with a covariant FrameLayout return type.
    */
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }
}
