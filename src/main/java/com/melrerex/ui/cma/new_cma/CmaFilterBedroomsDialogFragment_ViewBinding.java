/*
 * Binds a CmaFilterBedroomsDialogFragment to its content view. It fills the toolbar, the source
 * and search TextViews and the RangeSeekBar, and routes save button clicks to onSaveButtonClick.
 * Only the root form of the constructor exists, so the caller supplies the fragment's view. unbind
 * clears the fields and the listener and throws if called again.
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

public class CmaFilterBedroomsDialogFragment_ViewBinding implements Unbinder {
    private CmaFilterBedroomsDialogFragment target;
    private View saveButtonView;

    public CmaFilterBedroomsDialogFragment_ViewBinding(final CmaFilterBedroomsDialogFragment cmaFilterBedroomsDialogFragment, View view) {
        this.target = cmaFilterBedroomsDialogFragment;
        cmaFilterBedroomsDialogFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        cmaFilterBedroomsDialogFragment.sourceValueText = Utils.findRequiredViewAsType(view, R.id.source_value, "field 'sourceValueText'", TextView.class);
        cmaFilterBedroomsDialogFragment.searchValueText = Utils.findRequiredViewAsType(view, R.id.search_value, "field 'searchValueText'", TextView.class);
        // The bar is found by its raw RangeSeekBar class, and the fragment assumes Integer values.
        cmaFilterBedroomsDialogFragment.seekBar = Utils.findRequiredViewAsType(view, R.id.seek_bar, "field 'seekBar'", RangeSeekBar.class);
        // The save button has no field, so its view is held only here for unbind.
        View saveButton = Utils.findRequiredView(view, R.id.save_button, "method 'onSaveButtonClick'");
        this.saveButtonView = saveButton;
        // Debouncing keeps a double tap from saving the filter and dismissing twice.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cmaFilterBedroomsDialogFragment.onSaveButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CmaFilterBedroomsDialogFragment cmaFilterBedroomsDialogFragment = this.target;
        if (cmaFilterBedroomsDialogFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cmaFilterBedroomsDialogFragment.toolbar = null;
        cmaFilterBedroomsDialogFragment.sourceValueText = null;
        cmaFilterBedroomsDialogFragment.searchValueText = null;
        cmaFilterBedroomsDialogFragment.seekBar = null;
        // Removing the listener frees the anonymous class that captures the fragment.
        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
    }
}
