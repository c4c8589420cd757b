/*
 * Binds CmaFilterYearDialogFragment's toolbar, two text views and seek bar from its inflated
 * layout, hooks the save button to onSaveButtonClick, and clears all of it again in unbind.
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

public class CmaFilterYearDialogFragment_ViewBinding implements Unbinder {
  private CmaFilterYearDialogFragment target;

  private View saveButtonView;

  public CmaFilterYearDialogFragment_ViewBinding(final CmaFilterYearDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sourceValueText = Utils.findRequiredViewAsType(source, R.id.source_value, "field 'sourceValueText'", TextView.class);
    target.searchValueText = Utils.findRequiredViewAsType(source, R.id.search_value, "field 'searchValueText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClick'");
    saveButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so the range is not saved and dismissed
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmaFilterYearDialogFragment target = this.target;
    // Guards against a second unbind; target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sourceValueText = null;
    target.searchValueText = null;
    target.seekBar = null;

    // Clearing the listener drops the reference the anonymous class holds to the fragment.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
