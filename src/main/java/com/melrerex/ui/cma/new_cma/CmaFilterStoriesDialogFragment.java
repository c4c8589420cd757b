/*
 * Shows a full-screen dialog where the user picks one value for a CMA filter with the upper thumb
 * of a range seek bar, whose positions are indexes into the filter's parallel lists of range
 * labels and range values. newInstance packs the filter and a source text into the fragment
 * arguments, onCreate unpacks them, and onViewCreated sets up the toolbar, texts and seek bar from
 * that filter. Dragging updates the shown label. Saving writes the chosen value back into the
 * filter and passes it to the hosting CmaFiltersActivity before dismissing.
 */
package com.melrerex.ui.cma.new_cma;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.CmaFilter;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseDialogFragment;
import com.melrerex.helpers.AnalyticsHelper;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class CmaFilterStoriesDialogFragment extends BaseDialogFragment {
    private static final String ARG_CMA_FILTER = "CMA_FILTER";
    private static final String ARG_SOURCE_VALUE = "SOURCE_VALUE";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.source_value)
    TextView sourceValueText;
    @BindView(R.id.search_value)
    TextView searchValueText;
    @BindView(R.id.seek_bar)
    RangeSeekBar<Integer> seekBar;

    /**
     * Filter unpacked from the arguments in onCreate; onViewCreated reads it, and
     * onSaveButtonClick changes this instance and hands it to the activity.
     */
    CmaFilter filter;
    String sourceValue;

    /**
     * Arguments survive fragment recreation, so the filter and source text travel through the
     * bundle and onCreate reads them back by the same keys.
     */
    public static CmaFilterStoriesDialogFragment newInstance(CmaFilter cmaFilter, String sourceValue) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CMA_FILTER, cmaFilter);
        args.putString(ARG_SOURCE_VALUE, sourceValue);
        CmaFilterStoriesDialogFragment fragment = new CmaFilterStoriesDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = getArguments().getParcelable(ARG_CMA_FILTER);
        sourceValue = getArguments().getString(ARG_SOURCE_VALUE);
        // No frame and the default theme; onStart then stretches the window to fill the screen.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getLifecycleActivity(), "cma-filter-stories");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cma_filter_stories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(filter.getLabel());
        toolbar.setNavigationOnClickListener(this::onCloseClick);
        sourceValueText.setText(sourceValue);
        seekBar.setNotifyWhileDragging(true);
        // Seek bar positions run from 0 to the last label index, so each position indexes the
        // label list directly; with four labels the range is 0 to 3.
        seekBar.setRangeValues(0, filter.getRangeLabels().size() - 1);
        seekBar.setOnRangeSeekBarChangeListener(this::onRangeChanged);
        // Index of the current value in the values list, matched with equals(), or the first
        // position when there is no match.
        int selected = Math.max(filter.getRangeValues().indexOf(filter.getValue()), 0);
        // Only the maximum thumb is set here and later read, so it alone carries the selection.
        seekBar.setSelectedMaxValue(selected);
        showRangeLabel(selected);
    }

    private void showRangeLabel(int index) {
        searchValueText.setText(filter.getRangeLabels().get(index));
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClick() {
        // The thumb position indexes the values list, so values must line up with labels; position
        // 2 saves getRangeValues().get(2). The next cast throws ClassCastException if the host is
        // not a CmaFiltersActivity.
        filter.setValue(filter.getRangeValues().get(seekBar.getSelectedMaxValue()));
        ((CmaFiltersActivity) getLifecycleActivity()).onFilterUpdated(filter);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Fires during drags because notifyWhileDragging is on; only maxValue is used and minValue is
     * ignored.
     */
    private void onRangeChanged(RangeSeekBar seekBar, Integer minValue, Integer maxValue) {
        showRangeLabel(maxValue);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then; MATCH_PARENT both ways
            // fills the screen. Skipped when the fragment has no dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
