package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.NonFocusingScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds typed references to the views of the settingsForm layout. Only bind creates it, so no
 * field is null once an instance exists.
 */
public final class SettingsFormBinding2 implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  public final ImageView backImage;

  public final RelativeLayout backRow;

  public final ImageView closeImage;

  public final RelativeLayout closeRow;

  public final ImageView menuImage;

  public final RelativeLayout menuRow;

  public final LinearLayout headerRow;

  public final AppBarLayout appBar;

  public final RoundedImageView avatarImage;

  public final LinearLayout contentRow;

  public final EditText nameInput;

  public final EditText emailInput;

  public final EditText phoneInput;

  public final LinearLayout addressRow;

  public final EditText zipInput;

  public final SwitchMaterial switchToggle;

  public final EditText notesInput;

  public final NonFocusingScrollView scrollView;

  public final LinearLayout footerRow;

  public final MaterialToolbar toolbar;

  /**
   * Arguments must stay in the same order as the call in bind. Five EditTexts and four
   * LinearLayouts share types, so a swapped pair would still compile but bind the wrong views.
   */
  private SettingsFormBinding2(WindowInsetsFrameLayout root, ImageView backImage, RelativeLayout backRow,
      ImageView closeImage, RelativeLayout closeRow, ImageView menuImage, RelativeLayout menuRow,
      LinearLayout headerRow, AppBarLayout appBar, RoundedImageView avatarImage, LinearLayout contentRow,
      EditText nameInput, EditText emailInput, EditText phoneInput, LinearLayout addressRow, EditText zipInput,
      SwitchMaterial switchToggle, EditText notesInput, NonFocusingScrollView scrollView,
      LinearLayout footerRow, MaterialToolbar toolbar) {
    this.root = root;
    this.backImage = backImage;
    this.backRow = backRow;
    this.closeImage = closeImage;
    this.closeRow = closeRow;
    this.menuImage = menuImage;
    this.menuRow = menuRow;
    this.headerRow = headerRow;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.contentRow = contentRow;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressRow = addressRow;
    this.zipInput = zipInput;
    this.switchToggle = switchToggle;
    this.notesInput = notesInput;
    this.scrollView = scrollView;
    this.footerRow = footerRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static SettingsFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than parent,
    // and bind receives the right view. Passing parent still gives the root layout params for that
    // parent.
    View root = inflater.inflate(resources.LayoutIds.settingsForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one in this
      // order is reported.
      id = app.resources2.ResourceIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.backRow;
      RelativeLayout backRow = ViewBindings.findChildViewById(rootView, id);
      if (backRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.closeRow;
      RelativeLayout closeRow = ViewBindings.findChildViewById(rootView, id);
      if (closeRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.menuRow;
      RelativeLayout menuRow = ViewBindings.findChildViewById(rootView, id);
      if (menuRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.avatarImage;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.contentRow;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.addressRow;
      LinearLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.zipInput;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.switchToggle;
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.notesInput;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.scrollView;
      NonFocusingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty children were found. The cast throws ClassCastException if
      // the layout's root is another type.
      return new SettingsFormBinding2((WindowInsetsFrameLayout) rootView, backImage, backRow, closeImage, closeRow, menuImage, menuRow, headerRow, appBar, avatarImage, contentRow, nameInput, emailInput, phoneInput, addressRow, zipInput, switchToggle, notesInput, scrollView, footerRow, toolbar);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
