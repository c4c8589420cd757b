/*
 * Attaches a CmaFilterSoldDateDialogFragment to its layout by finding each required view by id and
 * assigning it to the matching field, and sends save-button clicks to onSaveButtonClick. unbind
 * clears those links and throws if called a second time.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class CmaFilterSoldDateDialogFragment_ViewBinding implements Unbinder {
  private CmaFilterSoldDateDialogFragment target;

  private View saveButton;

  public CmaFilterSoldDateDialogFragment_ViewBinding(final CmaFilterSoldDateDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups fail if the layout lacks an id, so the fragment never sees a null bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchValueText = Utils.findRequiredViewAsType(source, R.id.search_value, "field 'searchValueText'", TextView.class);
    target.searchValueLabelText = Utils.findRequiredViewAsType(source, R.id.search_value_label, "field 'searchValueLabelText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClick'");
    saveButton = view;
    // Debouncing drops rapid repeat clicks so the filter is not saved twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmaFilterSoldDateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and the click listener are cleared so neither the fragment nor the button keeps the
    // released views or this binding.
    target.toolbar = null;
    target.searchValueText = null;
    target.searchValueLabelText = null;
    target.seekBar = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
