/*
 * Gives typed access to the R.layout.form_2 view tree through public final fields, one per
 * required child. Both inflate methods build the tree and finish in bind, which calls
 * ViewBindings.findChildViewById for each id in a fixed sequence and holds every result in a
 * local. Only after the last lookup succeeds does bind cast the root to RelativeLayout and pass
 * all the locals to the private constructor, which just stores them. A binding is never built
 * half-filled: either every field is non-null, or bind throws NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handle to R.layout.form_2 with 39 required children: 18 TextViews, 6 EditTexts, 5 Spinners,
 * 5 Groups, 4 divider Views and 1 ScrollView. Binding fails unless every one is present.
 */
public final class FormBinding2 implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText memoField;

  @NonNull
  public final EditText quantityField;

  @NonNull
  public final EditText searchField;

  /**
   * Each Group is a ConstraintLayout helper, yet it is bound like any other required child. A
   * layout missing any of group_one through group_five fails bind.
   */
  @NonNull
  public final Group groupFive;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupOne;

  /**
   * Divider views are typed only as View, so any widget class placed under divider_one through
   * divider_four satisfies the lookup.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final Spinner localeSpinner;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final Spinner unitSpinner;

  /**
   * Declared apart from the other EditTexts but bound the same way, from R.id.input_field, which
   * is second in bind's sequence.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView linkLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView zipLabel;

  /**
   * Bound from R.id.scroll_view, whose name differs from this field. When renaming, search the
   * layout for scroll_view, not contentScroll.
   */
  @NonNull
  public final ScrollView contentScroll;

  /**
   * bind passes the arguments grouped by type, not in lookup order. Many parameters share a type,
   * such as the many TextViews. Swapping two of them at the call in bind would still compile yet
   * put the wrong view in a field, so check the call and this parameter list together when
   * editing.
   */
  private FormBinding2(@NonNull RelativeLayout rootView, @NonNull EditText addressField,
      @NonNull EditText emailField, @NonNull EditText memoField, @NonNull EditText quantityField,
      @NonNull EditText searchField, @NonNull Group groupFive, @NonNull Group groupFour,
      @NonNull Group groupThree, @NonNull Group groupTwo, @NonNull Group groupOne,
      @NonNull View dividerFour, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull View dividerOne, @NonNull Spinner categorySpinner, @NonNull Spinner localeSpinner,
      @NonNull Spinner stateSpinner, @NonNull Spinner typeSpinner, @NonNull Spinner unitSpinner,
      @NonNull EditText inputField, @NonNull TextView amountLabel, @NonNull TextView cityLabel,
      @NonNull TextView countryLabel, @NonNull TextView dateLabel, @NonNull TextView hintLabel,
      @NonNull TextView linkLabel, @NonNull TextView nameLabel, @NonNull TextView noteLabel,
      @NonNull TextView phoneLabel, @NonNull TextView priceLabel, @NonNull TextView regionLabel,
      @NonNull TextView statusLabel, @NonNull TextView subtitleLabel, @NonNull TextView timeLabel,
      @NonNull TextView titleLabel, @NonNull TextView totalLabel, @NonNull TextView valueLabel,
      @NonNull TextView zipLabel, @NonNull ScrollView contentScroll) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.emailField = emailField;
    this.memoField = memoField;
    this.quantityField = quantityField;
    this.searchField = searchField;
    this.groupFive = groupFive;
    this.groupFour = groupFour;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.groupOne = groupOne;
    this.dividerFour = dividerFour;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.dividerOne = dividerOne;
    this.categorySpinner = categorySpinner;
    this.localeSpinner = localeSpinner;
    this.stateSpinner = stateSpinner;
    this.typeSpinner = typeSpinner;
    this.unitSpinner = unitSpinner;
    this.inputField = inputField;
    this.amountLabel = amountLabel;
    this.cityLabel = cityLabel;
    this.countryLabel = countryLabel;
    this.dateLabel = dateLabel;
    this.hintLabel = hintLabel;
    this.linkLabel = linkLabel;
    this.nameLabel = nameLabel;
    this.noteLabel = noteLabel;
    this.phoneLabel = phoneLabel;
    this.priceLabel = priceLabel;
    this.regionLabel = regionLabel;
    this.statusLabel = statusLabel;
    this.subtitleLabel = subtitleLabel;
    this.timeLabel = timeLabel;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
    this.valueLabel = valueLabel;
    this.zipLabel = zipLabel;
    this.contentScroll = contentScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the root, and the root is
   * attached nowhere.
   */
  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only to build layout params, with attach forced to
    // false. The addView below does any attaching, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.form_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, not only one made by inflate. It keeps no
   * state between calls, so binding the same root twice yields two objects that point at the same
   * child views.
   */
  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The sequence matters only when something is missing. Control leaves at the first failed
      // check, so if both title_label and search_field are absent, the message names title_label
      // and later ids are never tried.
      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.hint_label;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      // The result type is inferred from the local. A view found under type_spinner that is not a
      // Spinner throws ClassCastException at this assignment instead of reaching the error path
      // below.
      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      // Groups are found by id like real views, and the same holds for group_two through
      // group_five.
      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.unit_spinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.category_spinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.address_field;
      EditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.group_three;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.email_field;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Stored as contentScroll. The root itself is the RelativeLayout cast below, so this
      // ScrollView is a separate required view.
      id = R.id.scroll_view;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.group_four;
      Group groupFour = ViewBindings.findChildViewById(rootView, id);
      if (groupFour == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.memo_field;
      EditText memoField = ViewBindings.findChildViewById(rootView, id);
      if (memoField == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // Typed EditText like the other fields, so an EditText subclass placed under quantity_field
      // still passes the assignment.
      id = R.id.quantity_field;
      EditText quantityField = ViewBindings.findChildViewById(rootView, id);
      if (quantityField == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.zip_label;
      TextView zipLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipLabel == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.group_five;
      Group groupFive = ViewBindings.findChildViewById(rootView, id);
      if (groupFive == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.locale_spinner;
      Spinner localeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (localeSpinner == null) {
        break missingId;
      }

      id = R.id.link_label;
      TextView linkLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkLabel == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every local declared in this block
      // is non-null.
      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type, even when
      // every child was found, because it runs only after all the lookups.
      return new FormBinding2((RelativeLayout) rootView, addressField, emailField, memoField,
          quantityField, searchField, groupFive, groupFour, groupThree, groupTwo, groupOne,
          dividerFour, dividerThree, dividerTwo, dividerOne, categorySpinner, localeSpinner,
          stateSpinner, typeSpinner, unitSpinner, inputField, amountLabel, cityLabel, countryLabel,
          dateLabel, hintLabel, linkLabel, nameLabel, noteLabel, phoneLabel, priceLabel,
          regionLabel, statusLabel, subtitleLabel, timeLabel, titleLabel, totalLabel, valueLabel,
          zipLabel, contentScroll);
    }
    // Example: a tree lacking only email_field passes the first twenty checks and breaks with id
    // set to R.id.email_field. getResourceName turns that into the package:id/email_field form
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always surfaces as NullPointerException, so a caller that catches only
    // resource exceptions will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
