/*
 * Wires the views of CmaFilterStoriesDialogFragment's layout into its package-visible fields and
 * routes save button clicks to onSaveButtonClick, then undoes both in unbind.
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

public class CmaFilterStoriesDialogFragment_ViewBinding implements Unbinder {
  private CmaFilterStoriesDialogFragment target;

  private View saveButtonView;

  public CmaFilterStoriesDialogFragment_ViewBinding(final CmaFilterStoriesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sourceValueText = Utils.findRequiredViewAsType(source, R.id.source_value, "field 'sourceValueText'", TextView.class);
    target.searchValueText = Utils.findRequiredViewAsType(source, R.id.search_value, "field 'searchValueText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveButtonClick'");
    saveButtonView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // the filter is not saved twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmaFilterStoriesDialogFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sourceValueText = null;
    target.searchValueText = null;
    target.seekBar = null;

    // Removing the listener releases the anonymous class's hold on the fragment through the
    // captured target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
