/*
 * Binds the view tree of the detail_form layout to typed public fields, so callers reach each
 * widget without their own findViewById calls. Callers either let inflate build the tree from
 * R.layout.detail_form or pass an existing tree to bind. Both paths end in bind, which looks up
 * fifty-three children by resource id and stops at the first one that is absent. When all are
 * found, bind hands them to the private constructor. The object holds only these view references
 * and no other state, so each binding describes exactly the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.dashboard.view.StyledEditView;
import com.melrerex.ui.view.NonFocusingScrollView;

import com.melrerex.androidapp.R;

public final class DetailFormBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it with its concrete
   * WindowInsetsFrameLayout type rather than as a plain View.
   */
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding never points at
   * views from a different tree; binding another tree needs a new call to bind.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageView arrowOneImage;

  @NonNull
  public final ImageView arrowThreeImage;

  @NonNull
  public final ImageView arrowTwoImage;

  @NonNull
  public final MaterialButton backButton;

  /**
   * A ConstraintLayout Barrier takes its position from the edges of the views it references, yet
   * bind still requires it like any other child, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final StyledEditView codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final StyledEditView nameInput;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final StyledEditView notesInput;

  @NonNull
  public final MaterialButton optionOneButton;

  @NonNull
  public final MaterialButton optionTwoButton;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * The field's type fixes the cast that bind's assignment performs: findChildViewById is generic,
   * so the lookup compiles for any view type, but if scroll_view is declared as another class in
   * the layout, bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final NonFocusingScrollView scrollView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final StyledEditView searchInput;

  @NonNull
  public final StyledEditView sizeInput;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final MaterialButton removeButton;

  /**
   * Only bind calls this, after checking every view for null. The parameter order must match
   * bind's argument list exactly. Many neighbouring parameters share a type, such as actionButton
   * and addButton, so swapping two would still compile but put the wrong widget in each field.
   */
  private DetailFormBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton addButton,
      @NonNull ShapeableImageView avatarImage, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton applyButton, @NonNull ImageView arrowOneImage,
      @NonNull ImageView arrowThreeImage, @NonNull ImageView arrowTwoImage,
      @NonNull MaterialButton backButton, @NonNull Barrier bottomBarrier,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaterialButton cancelButton,
      @NonNull ImageView checkImage, @NonNull ImageView closeImage,
      @NonNull StyledEditView codeInput, @NonNull TextView codeLabel,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerLayout,
      @NonNull MaterialButton confirmButton, @NonNull TextView dateText,
      @NonNull ImageView deleteImage, @NonNull TextView discountText, @NonNull MaterialButton editButton,
      @NonNull TextView footerText, @NonNull LinearLayout headerLayout, @NonNull TextView hintText,
      @NonNull ImageView iconImage, @NonNull LinearLayout listLayout, @NonNull TextView titleText,
      @NonNull TextView totalText, @NonNull TextView phoneLabel, @NonNull TextView priceLabel,
      @NonNull TextView statusText, @NonNull MaterialButton submitButton,
      @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull TextView taxText,
      @NonNull StyledEditView nameInput, @NonNull TextView nameLabel,
      @NonNull StyledEditView notesInput, @NonNull MaterialButton optionOneButton,
      @NonNull MaterialButton optionTwoButton, @NonNull MaterialButton nextButton,
      @NonNull NonFocusingScrollView scrollView, @NonNull MaterialButton saveButton,
      @NonNull StyledEditView searchInput, @NonNull StyledEditView sizeInput,
      @NonNull ShapeableImageView thumbnailImage,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialToolbar toolbar,
      @NonNull Barrier topBarrier, @NonNull TextView sizeLabel, @NonNull MaterialButton removeButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addButton = addButton;
    this.avatarImage = avatarImage;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.arrowOneImage = arrowOneImage;
    this.arrowThreeImage = arrowThreeImage;
    this.arrowTwoImage = arrowTwoImage;
    this.backButton = backButton;
    this.bottomBarrier = bottomBarrier;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.confirmButton = confirmButton;
    this.dateText = dateText;
    this.deleteImage = deleteImage;
    this.discountText = discountText;
    this.editButton = editButton;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.totalText = totalText;
    this.phoneLabel = phoneLabel;
    this.priceLabel = priceLabel;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.taxText = taxText;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.notesInput = notesInput;
    this.optionOneButton = optionOneButton;
    this.optionTwoButton = optionTwoButton;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.saveButton = saveButton;
    this.searchInput = searchInput;
    this.sizeInput = sizeInput;
    this.thumbnailImage = thumbnailImage;
    this.toggleGroup = toggleGroup;
    this.toolbar = toolbar;
    this.topBarrier = topBarrier;
    this.sizeLabel = sizeLabel;
    this.removeButton = removeButton;
  }

  /**
   * Returns the layout's own root, narrowed from View to WindowInsetsFrameLayout, which is the
   * view callers attach to a window or parent.
   */
  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root's layout_
   * attributes are not turned into LayoutParams until the view is added to some parent.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate forms end in bind, so a layout that lacks a required view fails right at
   * inflation time instead of later, when a field is first used.
   */
  @NonNull
  public static DetailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.detail_form, parent, false);
    if (attachToParent) {
      // The root is added after inflation, keeping the LayoutParams generated from parent. When
      // attachToParent is true, parent must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the root, not the root itself, and returns null
   * when no descendant has the id or when the root is not a ViewGroup. A null result is the only
   * failure each step checks. A binding is returned only when all fifty-three lookups succeed.
   */
  @NonNull
  public static DetailFormBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below. The label shares its name with the String declared after
    // the block, which Java allows because labels live in their own namespace.
    missingId: {
      // The order of these checks, not the field order, decides which id is reported: if both
      // title_text and toolbar were absent, the error names title_text because it is looked up
      // first.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_input;
      StyledEditView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_input;
      StyledEditView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.size_label;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.size_input;
      StyledEditView sizeInput = ViewBindings.findChildViewById(rootView, id);
      if (sizeInput == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.search_input;
      StyledEditView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.notes_input;
      StyledEditView notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NonFocusingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The group is looked up before its two option buttons, which bind finds separately from the
      // root, so nothing here checks that those buttons actually sit inside this group.
      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.option_one_button;
      MaterialButton optionOneButton = ViewBindings.findChildViewById(rootView, id);
      if (optionOneButton == null) {
        break missingId;
      }

      id = R.id.option_two_button;
      MaterialButton optionTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.arrow_one_image;
      ImageView arrowOneImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowOneImage == null) {
        break missingId;
      }

      id = R.id.arrow_two_image;
      ImageView arrowTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowTwoImage == null) {
        break missingId;
      }

      id = R.id.arrow_three_image;
      ImageView arrowThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowThreeImage == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Barriers are ordinary views in the tree, so findChildViewById finds them by id like any
      // widget.
      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every local is non-null, which
      // meets the @NonNull contract on all constructor parameters.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a tree whose root is not a
      // WindowInsetsFrameLayout fails with ClassCastException rather than with the missing-view
      // message.
      return new DetailFormBinding((WindowInsetsFrameLayout) rootView, actionButton, addButton,
          avatarImage, appBar, applyButton, arrowOneImage, arrowThreeImage, arrowTwoImage,
          backButton, bottomBarrier, bottomLayout, cancelButton, checkImage, closeImage, codeInput,
          codeLabel, contentLayout, containerLayout, confirmButton, dateText, deleteImage,
          discountText, editButton, footerText, headerLayout, hintText, iconImage, listLayout,
          titleText, totalText, phoneLabel, priceLabel, statusText, submitButton, subtitleText,
          summaryText, taxText, nameInput, nameLabel, notesInput, optionOneButton, optionTwoButton,
          nextButton, scrollView, saveButton, searchInput, sizeInput, thumbnailImage, toggleGroup,
          toolbar, topBarrier, sizeLabel, removeButton);
    }
    // Reached only by a break. getResourceName expands the numeric id into its full resource name,
    // so an absent toolbar, for example, gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
