/*
 * Shows a full-screen dialog for choosing a year range for a CMA filter with both thumbs of a
 * range seek bar, whose positions index the filter's parallel lists of range labels and range
 * values. The filter and source text travel in the fragment arguments from newInstance to
 * onCreate, and onViewCreated places the thumbs from the filter's current minimum and maximum.
 * Dragging refreshes a label built from both thumbs. Saving maps the thumbs back to values,
 * storing null for an end left at the extreme, and passes the filter to the hosting
 * CmaFiltersActivity.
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

public class CmaFilterYearDialogFragment extends BaseDialogFragment {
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

    CmaFilter filter;
    String sourceValue;

    public static CmaFilterYearDialogFragment newInstance(CmaFilter cmaFilter, String sourceValue) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CMA_FILTER, cmaFilter);
        args.putString(ARG_SOURCE_VALUE, sourceValue);
        CmaFilterYearDialogFragment fragment = new CmaFilterYearDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = getArguments().getParcelable(ARG_CMA_FILTER);
        sourceValue = getArguments().getString(ARG_SOURCE_VALUE);
        // Frameless with the default theme; the window size is set later in onStart.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getLifecycleActivity(), "cma-filter-year-built");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cma_filter_year, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(filter.getLabel());
        toolbar.setNavigationOnClickListener(this::onCloseClick);
        sourceValueText.setText(sourceValue);
        seekBar.setNotifyWhileDragging(true);
        // Positions run from 0 to the last label index; with six labels the thumbs move over 0 to
        // 5.
        seekBar.setRangeValues(0, filter.getRangeLabels().size() - 1);
        seekBar.setOnRangeSeekBarChangeListener(this::onRangeChanged);
        int selected = filter.getRangeValues().indexOf(filter.getMinValue());
        seekBar.setSelectedMinValue(selected);
        selected = filter.getRangeValues().indexOf(filter.getMaxValue());
        // A maximum not found in the values list, such as the null saved when the top position was
        // chosen, puts the upper thumb at the last position; with six labels that is index 5.
        if (selected == -1) {
            selected = filter.getRangeLabels().size() - 1;
            seekBar.setSelectedMaxValue(selected);
        } else {
            seekBar.setSelectedMaxValue(selected);
        }
        updateSearchLabel();
    }

    /**
     * Reads the labels at both thumb positions; equal labels are shown once, otherwise min "1990"
     * and max "2000" show as "1990 - 2000".
     */
    private void updateSearchLabel() {
        String min = filter.getRangeLabels().get(seekBar.getSelectedMinValue());
        String max = filter.getRangeLabels().get(seekBar.getSelectedMaxValue());

        if (min.equals(max)) {
            searchValueText.setText(min);
        } else {
            searchValueText.setText(String.format("%s - %s", min, max));
        }
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClick() {
        // Position 0 means no lower limit, so it clears the minimum instead of storing the first
        // value; position 3 stores getRangeValues().get(3).
        if (seekBar.getSelectedMinValue() > 0) {
            filter.setMinValue(filter.getRangeValues().get(seekBar.getSelectedMinValue()));
        } else {
            filter.setMinValue(null);
        }

        // Likewise the last position means no upper limit: with six values, position 5 stores null
        // and positions 0 to 4 store their own value.
        if (seekBar.getSelectedMaxValue() < filter.getRangeValues().size() - 1) {
            filter.setMaxValue(filter.getRangeValues().get(seekBar.getSelectedMaxValue()));
        } else {
            filter.setMaxValue(null);
        }

        ((CmaFiltersActivity) getLifecycleActivity()).onFilterUpdated(filter);
        // Dismissed only after the host has the updated filter; the cast before this throws if the
        // host is not a CmaFiltersActivity.
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Called during drags since notifyWhileDragging is set; the label is rebuilt from the seek bar
     * itself, so the passed values go unused.
     */
    private void onRangeChanged(RangeSeekBar seekBar, Integer minValue, Integer maxValue) {
        updateSearchLabel();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Sized in onStart, once the dialog window exists, to fill the screen; skipped when no
            // dialog is attached.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
