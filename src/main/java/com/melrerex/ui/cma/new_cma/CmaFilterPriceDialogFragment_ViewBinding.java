/*
 * Connects a CmaFilterPriceDialogFragment to its inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and assigns it to the fragment, then routes save-button
 * clicks to onSaveButtonClick. unbind reverses this and may be called only once.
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

public class CmaFilterPriceDialogFragment_ViewBinding implements Unbinder {
  private CmaFilterPriceDialogFragment target;

  private View saveButton;

  public CmaFilterPriceDialogFragment_ViewBinding(final CmaFilterPriceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here rather than leaving
    // a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.percentageButton = Utils.findRequiredViewAsType(source, R.id.percentage_button, "field 'percentageButton'", CmaCheckableButton.class);
    target.rangeButton = Utils.findRequiredViewAsType(source, R.id.range_button, "field 'rangeButton'", CmaCheckableButton.class);
    target.searchValueText = Utils.findRequiredViewAsType(source, R.id.search_value, "field 'searchValueText'", TextView.class);
    target.percentageValueText = Utils.findRequiredViewAsType(source, R.id.percentage_value, "field 'percentageValueText'", TextView.class);
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClick'");
    // The button is kept so unbind can detach its listener.
    saveButton = view;
    // The debouncing listener suppresses rapid repeated clicks, so one save is not run twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmaFilterPriceDialogFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.toolbar = null;
    target.percentageButton = null;
    target.rangeButton = null;
    target.searchValueText = null;
    target.percentageValueText = null;
    target.rangeSeekBar = null;
    target.seekBar = null;

    // Removing the listener drops the button's reference to this binding and the fragment.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
