/*
 * Binds the filter_form layout, a ConstraintLayout root with a header, dividers, a caption, a
 * dropdown in its container, a hint, a FilterSelectionView, an apply button and two icons. bind
 * checks those twelve ids in order and throws on the first one missing. The constructor then
 * performs three further lookups of its own, for arrivalTimeValue, arrivalAddressText and
 * clearButton. A binding therefore exists only when all fifteen views are present. The inflate
 * overloads inflate the layout and go through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView caption;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextView hint;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView header;

  @NonNull
  public final FilterSelectionView filterSelection;

  @NonNull
  public final View topDivider;

  @NonNull
  public final FrameLayout dropdownContainer;

  @NonNull
  public final View bottomDivider;

  /**
   * This field and the two after it are not passed in by bind. The constructor fills them by
   * searching the root, so bind's own null checks do not cover them.
   */
  @NonNull
  public final android.widget.TextView arrivalTimeValue;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView arrivalAddressText;

  @NonNull
  public final com.google.android.material.button.MaterialButton clearButton;

  /**
   * Takes the twelve views that bind already checked, in the order bind passes them. Any of the
   * extra lookups below can still make construction fail.
   */
  private FilterFormBinding(@NonNull final ConstraintLayout root, @NonNull final TextView header,
      @NonNull final View topDivider, @NonNull final View bottomDivider,
      @NonNull final TextView caption, @NonNull final FrameLayout dropdownContainer,
      @NonNull final MaterialAutoCompleteTextView dropdown, @NonNull final TextView hint,
      @NonNull final FilterSelectionView filterSelection, @NonNull final MaterialButton applyButton,
      @NonNull final ImageView iconStart, @NonNull final ImageView iconEnd) {
    this.root = root;
    this.header = header;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.caption = caption;
    this.dropdownContainer = dropdownContainer;
    this.dropdown = dropdown;
    this.hint = hint;
    this.filterSelection = filterSelection;
    this.applyButton = applyButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
      // Objects.requireNonNull throws a NullPointerException carrying the given text when the
      // search returns null. The message uses the plain field name, unlike bind, which reports the
      // full resource name. The found view is assigned through the generic return type, so each id
      // must refer to a view of the declared field type.
      this.arrivalTimeValue = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.arrivalTimeValue),
              "Missing required view with ID: arrivalTimeValue");
      this.arrivalAddressText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.arrivalAddressText),
              "Missing required view with ID: arrivalAddressText");
      this.clearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.clearButton),
              "Missing required view with ID: clearButton");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterFormBinding bind(@NonNull final View rootView) {
    // i records the id of the current lookup so the exception after the nested checks names the
    // first missing view. For example, finding header and topDivider but not bottomDivider leaves
    // i at filter_bottom_divider.
    int i;
    i = R.id.filter_header;
    final TextView header = ViewBindings.findChildViewById(rootView, i);
    if (header != null) {
      i = R.id.filter_top_divider;
      final View topDivider = ViewBindings.findChildViewById(rootView, i);
      if (topDivider != null) {
        i = R.id.filter_bottom_divider;
        final View bottomDivider = ViewBindings.findChildViewById(rootView, i);
        if (bottomDivider != null) {
          i = R.id.filter_caption;
          final TextView caption = ViewBindings.findChildViewById(rootView, i);
          if (caption != null) {
            i = R.id.filter_dropdown_container;
            final FrameLayout dropdownContainer = ViewBindings.findChildViewById(rootView, i);
            if (dropdownContainer != null) {
              i = R.id.filter_dropdown;
              final MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, i);
              if (dropdown != null) {
                i = R.id.filter_hint;
                final TextView hint = ViewBindings.findChildViewById(rootView, i);
                if (hint != null) {
                  i = R.id.filter_selection;
                  final FilterSelectionView filterSelection = ViewBindings.findChildViewById(rootView, i);
                  if (filterSelection != null) {
                    i = R.id.apply_button;
                    final MaterialButton applyButton = ViewBindings.findChildViewById(rootView, i);
                    if (applyButton != null) {
                      i = R.id.icon_start;
                      final ImageView iconStart = ViewBindings.findChildViewById(rootView, i);
                      if (iconStart != null) {
                        i = R.id.icon_end;
                        final ImageView iconEnd = ViewBindings.findChildViewById(rootView, i);
                        if (iconEnd != null) {
                          // The cast requires the view passed to bind to be a ConstraintLayout.
                          // The three extra lookups in the constructor run only after all twelve
                          // checks here pass.
                          return new FilterFormBinding((ConstraintLayout) rootView, header, topDivider, bottomDivider, caption, dropdownContainer, dropdown, hint, filterSelection, applyButton, iconStart, iconEnd);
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
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterFormBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached, using parent only for layout parameters, and adds the root to parent by
    // hand when attachToParent is true before binding it.
    final View root = inflater.inflate(R.layout.filter_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
