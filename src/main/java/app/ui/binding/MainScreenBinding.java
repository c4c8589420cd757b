/*
 * Gives typed access to the main_screen layout, whose ConstraintLayout root holds 41 views found
 * by id: nine plain views, among them text views, a button, a scroll view and an image, and 32
 * included layouts, each wrapped in its own nested binding, 19 of them CheckboxItemBinding rows.
 * inflate builds the tree and passes it to bind, which looks the views up in a fixed order, binds
 * each included one as soon as it is found, and stops at the first missing id with an error naming
 * it. The constructor only stores the results, and the final fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, the sole caller of the private constructor, so every field is
 * non-null once an instance exists.
 */
public final class MainScreenBinding implements ViewBinding {
   @NonNull
   public final MaterialButton actionButton;

   /**
    * This field, like every other binding-typed field, wraps the root view of an included layout;
    * the views inside it are reached through that nested binding, not through this class.
    */
   @NonNull
   public final ApartmentSelectionBinding firstCardBinding;

   @NonNull
   public final ApartmentSelectionBinding secondCardBinding;

   @NonNull
   public final ApartmentSelectionBinding bottomPanelBinding;

   @NonNull
   public final ApartmentSelectionBinding panelBinding;

   /**
    * This is the same object as the root returned by getRoot, since bind fills both from rootView.
    */
   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final FrameLayout containerFrame;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final ApartmentSelectionBinding2 extraBinding;

   /**
    * header, footer and summary are the three fields that use DropdownFieldBinding.
    */
   @NonNull
   public final DropdownFieldBinding footerBinding;

   @NonNull
   public final DropdownFieldBinding headerBinding;

   /**
    * The nineteen row fields all share CheckboxItemBinding, so only the field name tells which row
    * each one holds; they are declared alphabetically, not in row order.
    */
   @NonNull
   public final CheckboxItemBinding rowEightBinding;

   @NonNull
   public final CheckboxItemBinding rowEighteenBinding;

   @NonNull
   public final CheckboxItemBinding rowElevenBinding;

   @NonNull
   public final CheckboxItemBinding rowFifteenBinding;

   @NonNull
   public final CheckboxItemBinding rowFiveBinding;

   @NonNull
   public final CheckboxItemBinding rowFourBinding;

   @NonNull
   public final CheckboxItemBinding rowFourteenBinding;

   @NonNull
   public final CheckboxItemBinding rowNineBinding;

   @NonNull
   public final CheckboxItemBinding rowNineteenBinding;

   @NonNull
   public final CheckboxItemBinding rowOneBinding;

   @NonNull
   public final CheckboxItemBinding rowSevenBinding;

   @NonNull
   public final CheckboxItemBinding rowSeventeenBinding;

   @NonNull
   public final CheckboxItemBinding rowSixBinding;

   @NonNull
   public final CheckboxItemBinding rowSixteenBinding;

   @NonNull
   public final CheckboxItemBinding rowTenBinding;

   @NonNull
   public final CheckboxItemBinding rowThirteenBinding;

   @NonNull
   public final CheckboxItemBinding rowThreeBinding;

   @NonNull
   public final CheckboxItemBinding rowTwelveBinding;

   @NonNull
   public final CheckboxItemBinding rowTwoBinding;

   @NonNull
   public final DropdownFieldBinding summaryBinding;

   @NonNull
   public final View separatorView;

   /**
    * chip_row, chip_row_two, image_row and image_text are the four views wrapped in
    * SimpleRowBinding.
    */
   @NonNull
   public final SimpleRowBinding chipRowBinding;

   @NonNull
   public final SimpleRowBinding chipRowTwoBinding;

   @NonNull
   public final SimpleRowBinding imageRowBinding;

   @NonNull
   public final SimpleRowBinding imageTextBinding;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final RelativeLayout overlayLayout;

   /**
    * scrollContainer is a child found by id, not the root, so this field and getRoot return
    * different views.
    */
   @NonNull
   public final ScrollView scrollContainer;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   /**
    * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
    * a plain View.
    */
   @NonNull
   private final ConstraintLayout rootLayout;

   /**
    * statusBinding is declared, assigned and passed last, outside the alphabetical run of the
    * other fields.
    */
   @NonNull
   public final ApartmentSelectionBinding2 statusBinding;

   /**
    * Parameters follow field declaration order, not the lookup order in bind; many share a type,
    * so a transposed argument would compile and silently store the wrong view.
    */
   private MainScreenBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MaterialButton actionButton,
                             @NonNull ApartmentSelectionBinding firstCardBinding,
                             @NonNull ApartmentSelectionBinding secondCardBinding,
                             @NonNull ApartmentSelectionBinding bottomPanelBinding,
                             @NonNull ApartmentSelectionBinding panelBinding,
                             @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerFrame,
                             @NonNull TextView detailText, @NonNull ApartmentSelectionBinding2 extraBinding,
                             @NonNull DropdownFieldBinding footerBinding,
                             @NonNull DropdownFieldBinding headerBinding,
                             @NonNull CheckboxItemBinding rowEightBinding,
                             @NonNull CheckboxItemBinding rowEighteenBinding,
                             @NonNull CheckboxItemBinding rowElevenBinding,
                             @NonNull CheckboxItemBinding rowFifteenBinding,
                             @NonNull CheckboxItemBinding rowFiveBinding,
                             @NonNull CheckboxItemBinding rowFourBinding,
                             @NonNull CheckboxItemBinding rowFourteenBinding,
                             @NonNull CheckboxItemBinding rowNineBinding,
                             @NonNull CheckboxItemBinding rowNineteenBinding,
                             @NonNull CheckboxItemBinding rowOneBinding,
                             @NonNull CheckboxItemBinding rowSevenBinding,
                             @NonNull CheckboxItemBinding rowSeventeenBinding,
                             @NonNull CheckboxItemBinding rowSixBinding,
                             @NonNull CheckboxItemBinding rowSixteenBinding,
                             @NonNull CheckboxItemBinding rowTenBinding,
                             @NonNull CheckboxItemBinding rowThirteenBinding,
                             @NonNull CheckboxItemBinding rowThreeBinding,
                             @NonNull CheckboxItemBinding rowTwelveBinding,
                             @NonNull CheckboxItemBinding rowTwoBinding,
                             @NonNull DropdownFieldBinding summaryBinding, @NonNull View separatorView,
                             @NonNull SimpleRowBinding chipRowBinding,
                             @NonNull SimpleRowBinding chipRowTwoBinding,
                             @NonNull SimpleRowBinding imageRowBinding,
                             @NonNull SimpleRowBinding imageTextBinding, @NonNull ImageView iconImage,
                             @NonNull RelativeLayout overlayLayout, @NonNull ScrollView scrollContainer,
                             @NonNull TextView subtitleText, @NonNull TextView titleText,
                             @NonNull ApartmentSelectionBinding2 statusBinding) {
      this.rootLayout = rootView;
      this.actionButton = actionButton;
      this.firstCardBinding = firstCardBinding;
      this.secondCardBinding = secondCardBinding;
      this.bottomPanelBinding = bottomPanelBinding;
      this.panelBinding = panelBinding;
      this.contentLayout = contentLayout;
      this.containerFrame = containerFrame;
      this.detailText = detailText;
      this.extraBinding = extraBinding;
      this.footerBinding = footerBinding;
      this.headerBinding = headerBinding;
      this.rowEightBinding = rowEightBinding;
      this.rowEighteenBinding = rowEighteenBinding;
      this.rowElevenBinding = rowElevenBinding;
      this.rowFifteenBinding = rowFifteenBinding;
      this.rowFiveBinding = rowFiveBinding;
      this.rowFourBinding = rowFourBinding;
      this.rowFourteenBinding = rowFourteenBinding;
      this.rowNineBinding = rowNineBinding;
      this.rowNineteenBinding = rowNineteenBinding;
      this.rowOneBinding = rowOneBinding;
      this.rowSevenBinding = rowSevenBinding;
      this.rowSeventeenBinding = rowSeventeenBinding;
      this.rowSixBinding = rowSixBinding;
      this.rowSixteenBinding = rowSixteenBinding;
      this.rowTenBinding = rowTenBinding;
      this.rowThirteenBinding = rowThirteenBinding;
      this.rowThreeBinding = rowThreeBinding;
      this.rowTwelveBinding = rowTwelveBinding;
      this.rowTwoBinding = rowTwoBinding;
      this.summaryBinding = summaryBinding;
      this.separatorView = separatorView;
      this.chipRowBinding = chipRowBinding;
      this.chipRowTwoBinding = chipRowTwoBinding;
      this.imageRowBinding = imageRowBinding;
      this.imageTextBinding = imageTextBinding;
      this.iconImage = iconImage;
      this.overlayLayout = overlayLayout;
      this.scrollContainer = scrollContainer;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      // Assignment order does not matter here; each field is final and set exactly once.
      this.statusBinding = statusBinding;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Callers need no cast; the root was cast once in bind.
      return rootLayout;
   }

   /**
    * Accepts any View but succeeds only for a ConstraintLayout tree holding every required id; the
    * first absent id, in lookup order, ends the method with an exception.
    */
   @NonNull
   public static MainScreenBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      // The labeled block lets any failed lookup jump straight to the error code after it and skip
      // the return, so only a complete run reaches the constructor.
      missingId: {
         // Setting id before each search is what lets the code after the block name the failure;
         // moving a lookup without its assignment would report the wrong view.
         id = R.id.title_text;
         // A view found under this id but of another class throws ClassCastException here instead
         // of the missing-view error.
         TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.header;
         View header = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (header == null) {
            break missingId;
         }
         // The header view goes to its nested binding at once, so any exception from
         // DropdownFieldBinding.bind propagates before later ids are checked.
         DropdownFieldBinding headerBinding = DropdownFieldBinding.bind(header);

         id = R.id.first_card;
         View firstCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (firstCard == null) {
            break missingId;
         }
         ApartmentSelectionBinding firstCardBinding = ApartmentSelectionBinding.bind(firstCard);

         id = R.id.second_card;
         View secondCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (secondCard == null) {
            break missingId;
         }
         ApartmentSelectionBinding secondCardBinding = ApartmentSelectionBinding.bind(secondCard);

         id = R.id.row_one;
         View rowOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowOne == null) {
            break missingId;
         }
         // Rows are looked up from one to nineteen in numeric order, interleaved with other views;
         // if row_two and row_five were both absent, the error would name row_two.
         CheckboxItemBinding rowOneBinding = CheckboxItemBinding.bind(rowOne);

         id = R.id.row_two;
         View rowTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowTwo == null) {
            break missingId;
         }
         CheckboxItemBinding rowTwoBinding = CheckboxItemBinding.bind(rowTwo);

         id = R.id.row_three;
         View rowThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowThree == null) {
            break missingId;
         }
         CheckboxItemBinding rowThreeBinding = CheckboxItemBinding.bind(rowThree);

         // footer is checked after row_three and before row_four, so its absence is reported only
         // when rows one to three are present.
         id = R.id.footer;
         View footer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (footer == null) {
            break missingId;
         }
         DropdownFieldBinding footerBinding = DropdownFieldBinding.bind(footer);

         id = R.id.row_four;
         View rowFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowFour == null) {
            break missingId;
         }
         CheckboxItemBinding rowFourBinding = CheckboxItemBinding.bind(rowFour);

         id = R.id.row_five;
         View rowFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowFive == null) {
            break missingId;
         }
         CheckboxItemBinding rowFiveBinding = CheckboxItemBinding.bind(rowFive);

         id = R.id.image_text;
         View imageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (imageText == null) {
            break missingId;
         }
         SimpleRowBinding imageTextBinding = SimpleRowBinding.bind(imageText);

         // The separator is checked for presence only; it gets no cast and no nested binding, so
         // any view class carrying this id is accepted and stored as a plain View.
         id = R.id.separator;
         View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (separatorView == null) {
            break missingId;
         }

         id = R.id.row_six;
         View rowSix = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowSix == null) {
            break missingId;
         }
         CheckboxItemBinding rowSixBinding = CheckboxItemBinding.bind(rowSix);

         id = R.id.row_seven;
         View rowSeven = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowSeven == null) {
            break missingId;
         }
         CheckboxItemBinding rowSevenBinding = CheckboxItemBinding.bind(rowSeven);

         id = R.id.row_eight;
         View rowEight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowEight == null) {
            break missingId;
         }
         CheckboxItemBinding rowEightBinding = CheckboxItemBinding.bind(rowEight);

         id = R.id.row_nine;
         View rowNine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowNine == null) {
            break missingId;
         }
         CheckboxItemBinding rowNineBinding = CheckboxItemBinding.bind(rowNine);

         id = R.id.row_ten;
         View rowTen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowTen == null) {
            break missingId;
         }
         CheckboxItemBinding rowTenBinding = CheckboxItemBinding.bind(rowTen);

         id = R.id.subtitle_text;
         // subtitle_text is the eighteenth lookup, so its absence is reported only when the
         // seventeen views before it exist.
         TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = R.id.row_eleven;
         View rowEleven = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowEleven == null) {
            break missingId;
         }
         CheckboxItemBinding rowElevenBinding = CheckboxItemBinding.bind(rowEleven);

         // There is no lookup here: the root itself serves as contentLayout, so a root that is not
         // a ConstraintLayout throws ClassCastException at this point, after the first nineteen
         // lookups succeed, and id is left alone because this step cannot break out.
         ConstraintLayout contentLayout = (ConstraintLayout) rootView;

         // From here on the root is known to be a ConstraintLayout, so later failures come only
         // from missing or mistyped children.
         id = R.id.status;
         View status = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (status == null) {
            break missingId;
         }
         ApartmentSelectionBinding2 statusBinding = ApartmentSelectionBinding2.bind(status);

         id = R.id.container_frame;
         // The cast requires a FrameLayout under this id, or any subclass of it.
         FrameLayout containerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (containerFrame == null) {
            break missingId;
         }

         id = R.id.image_row;
         View imageRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (imageRow == null) {
            break missingId;
         }
         SimpleRowBinding imageRowBinding = SimpleRowBinding.bind(imageRow);

         id = R.id.row_twelve;
         View rowTwelve = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowTwelve == null) {
            break missingId;
         }
         CheckboxItemBinding rowTwelveBinding = CheckboxItemBinding.bind(rowTwelve);

         id = R.id.icon_image;
         // Any ImageView subclass carrying this id passes the cast.
         ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (iconImage == null) {
            break missingId;
         }

         id = R.id.row_thirteen;
         View rowThirteen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowThirteen == null) {
            break missingId;
         }
         CheckboxItemBinding rowThirteenBinding = CheckboxItemBinding.bind(rowThirteen);

         id = R.id.row_fourteen;
         View rowFourteen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowFourteen == null) {
            break missingId;
         }
         CheckboxItemBinding rowFourteenBinding = CheckboxItemBinding.bind(rowFourteen);

         id = R.id.panel;
         View panel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (panel == null) {
            break missingId;
         }
         ApartmentSelectionBinding panelBinding = ApartmentSelectionBinding.bind(panel);

         id = R.id.row_fifteen;
         View rowFifteen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowFifteen == null) {
            break missingId;
         }
         CheckboxItemBinding rowFifteenBinding = CheckboxItemBinding.bind(rowFifteen);

         id = R.id.extra;
         View extra = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (extra == null) {
            break missingId;
         }
         // extra is the second view bound with ApartmentSelectionBinding2, after status.
         ApartmentSelectionBinding2 extraBinding = ApartmentSelectionBinding2.bind(extra);

         id = R.id.scroll_container;
         ScrollView scrollContainer = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (scrollContainer == null) {
            break missingId;
         }

         id = R.id.action_button;
         // The cast requires a MaterialButton; a plain Button with this id would throw
         // ClassCastException.
         MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (actionButton == null) {
            break missingId;
         }

         id = R.id.overlay_layout;
         // overlay_layout must be a RelativeLayout; another layout class under this id throws
         // ClassCastException rather than the missing-view error.
         RelativeLayout overlayLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (overlayLayout == null) {
            break missingId;
         }

         id = R.id.detail_text;
         TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (detailText == null) {
            break missingId;
         }

         id = R.id.bottom_panel;
         View bottomPanel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (bottomPanel == null) {
            break missingId;
         }
         // bottom_panel is the fourth view bound with ApartmentSelectionBinding, after first_card,
         // second_card and panel.
         ApartmentSelectionBinding bottomPanelBinding = ApartmentSelectionBinding.bind(bottomPanel);

         id = R.id.row_sixteen;
         View rowSixteen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowSixteen == null) {
            break missingId;
         }
         CheckboxItemBinding rowSixteenBinding = CheckboxItemBinding.bind(rowSixteen);

         id = R.id.chip_row;
         View chipRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (chipRow == null) {
            break missingId;
         }
         // chip_row and chip_row_two are checked back to back, so if both are missing only
         // chip_row is named.
         SimpleRowBinding chipRowBinding = SimpleRowBinding.bind(chipRow);

         id = R.id.chip_row_two;
         View chipRowTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (chipRowTwo == null) {
            break missingId;
         }
         SimpleRowBinding chipRowTwoBinding = SimpleRowBinding.bind(chipRowTwo);

         id = R.id.row_seventeen;
         View rowSeventeen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowSeventeen == null) {
            break missingId;
         }
         CheckboxItemBinding rowSeventeenBinding = CheckboxItemBinding.bind(rowSeventeen);

         id = R.id.row_eighteen;
         View rowEighteen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowEighteen == null) {
            break missingId;
         }
         CheckboxItemBinding rowEighteenBinding = CheckboxItemBinding.bind(rowEighteen);

         id = R.id.row_nineteen;
         View rowNineteen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (rowNineteen == null) {
            break missingId;
         }
         CheckboxItemBinding rowNineteenBinding = CheckboxItemBinding.bind(rowNineteen);

         // summary is the last lookup, so its absence is reported only after every other view has
         // been found and bound.
         id = R.id.summary;
         View summary = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (summary == null) {
            break missingId;
         }
         // Nested binds run as each view is found, so by this point all 32 included layouts have
         // been bound.
         DropdownFieldBinding summaryBinding = DropdownFieldBinding.bind(summary);

         // Reached only after all 41 lookups succeed; the arguments go in constructor order, which
         // differs from the lookup order above.
         return new MainScreenBinding((ConstraintLayout) rootView, actionButton, firstCardBinding,
             secondCardBinding, bottomPanelBinding, panelBinding, contentLayout, containerFrame,
             detailText, extraBinding, footerBinding, headerBinding, rowEightBinding,
             rowEighteenBinding, rowElevenBinding, rowFifteenBinding, rowFiveBinding, rowFourBinding,
             rowFourteenBinding, rowNineBinding, rowNineteenBinding, rowOneBinding, rowSevenBinding,
             rowSeventeenBinding, rowSixBinding, rowSixteenBinding, rowTenBinding, rowThirteenBinding,
             rowThreeBinding, rowTwelveBinding, rowTwoBinding, summaryBinding, separatorView,
             chipRowBinding, chipRowTwoBinding, imageRowBinding, imageTextBinding, iconImage,
             overlayLayout, scrollContainer, subtitleText, titleText, statusBinding);
      }
      // This String shares its name with the block label, which Java allows because labels and
      // variables live in separate namespaces. getResourceName turns the stored id into its full
      // resource name, so a missing footer gives a message ending in id/footer.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces as a NullPointerException carrying that name, thrown from bind and
      // so from both inflate methods.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root's layout_ attributes produce no layout params, and the view
      // stays detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the inflater returns the layout's own root rather
      // than the parent, which bind needs as its root; the parent still supplies layout params.
      View root = inflater.inflate(R.layout.main_screen, parent, false);
      if (attachToParent) {
         // Attachment is done by hand, apart from inflation; parent must be non-null whenever
         // attachToParent is true.
         parent.addView(root);
      }
      // bind sees the same root whether or not it was attached, and the whole tree is built before
      // any lookup.
      return bind(root);
   }
}
