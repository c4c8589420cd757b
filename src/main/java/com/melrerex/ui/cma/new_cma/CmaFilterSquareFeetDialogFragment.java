/*
 * Shows a full-screen dialog for choosing a square-footage band around a source size. The source
 * size arrives as a string argument and is parsed in onCreate. The seek bar position selects an
 * entry from the filter's percentage lists, and onPercentageSelected turns that entry into minSqft
 * and maxSqft and refreshes the text. onSaveButtonClick writes the chosen index and bounds into
 * the filter and passes it to CmaFiltersActivity, but only if a positive offset was selected.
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

import java.util.Locale;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class CmaFilterSquareFeetDialogFragment extends BaseDialogFragment {
    private static final String CMA_FILTER_KEY = "CMA_FILTER";
    private static final String SOURCE_VALUE_KEY = "SOURCE_VALUE";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.source_value) TextView sourceValueText;
    @BindView(R.id.search_value) TextView searchValueText;
    @BindView(R.id.percentage_value) TextView percentageValueText;
    @BindView(R.id.seek_bar) RangeSeekBar<Integer> seekBar;

    CmaFilter filter;
    int sourceValue;

    /**
     * Offset taken from the filter's percentage values; it stays 0 until a valid index is
     * selected, which makes save skip the update.
     */
    int percentageValue;
    /**
     * Bounds in square feet, clamped so they are never negative.
     */
    int minSqft;
    int maxSqft;

    public static CmaFilterSquareFeetDialogFragment newInstance(CmaFilter filter, String value) {
        Bundle args = new Bundle();
        args.putParcelable(CMA_FILTER_KEY, filter);
        args.putString(SOURCE_VALUE_KEY, value);
        CmaFilterSquareFeetDialogFragment fragment = new CmaFilterSquareFeetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateSearchValue() {
        // Uses US grouping, so 1300 and 1700 show as "1,300 sqft - 1,700 sqft".
        searchValueText.setText(String.format(Locale.US, "%,d sqft - %,d sqft", minSqft, maxSqft));
    }

    private void onPercentageSelected(int selectedPercentageIndex) {
        // An index past the end of the values list leaves the previous selection and text
        // unchanged.
        if (selectedPercentageIndex >= filter.getPercentageValues().size()) {
            return;
        }
        percentageValue = filter.getPercentageValues().get(selectedPercentageIndex);
        percentageValueText.setText(filter.getPercentageLabels().get(selectedPercentageIndex));
        // The value is added and subtracted as an absolute amount, not as a percentage: a source
        // of 1500 with value 200 gives 1300 to 1700, and a source of 100 gives 0 to 300 because
        // the lower bound is clamped at 0.
        minSqft = Math.max(0, sourceValue - percentageValue);
        maxSqft = Math.max(0, sourceValue + percentageValue);
        updateSearchValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = getArguments().getParcelable(CMA_FILTER_KEY);
        // Throws NumberFormatException if the argument is not a plain integer string.
        sourceValue = Integer.parseInt(getArguments().getString(SOURCE_VALUE_KEY));
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cma_filter_square_feet, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getLifecycleActivity(), "cma-filter-square-feet");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setTitle(filter.getLabel());
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        sourceValueText.setText(String.format(Locale.US, "%,d sqft", sourceValue));

        seekBar.setNotifyWhileDragging(true);
        seekBar.setRangeValues(0, filter.getPercentageLabels().size() - 1);
        seekBar.setOnRangeSeekBarChangeListener(this::onSeekChanged);
        // The filter's stored percentage value is used as the seek bar index, the same index
        // onSaveButtonClick stores.
        seekBar.setSelectedMaxValue(filter.getPercentageValue());
        // Called directly so the fields and text are filled before any drag.
        onPercentageSelected(filter.getPercentageValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClick() {
        // With no positive offset nothing is written and the activity is not notified; the dialog
        // closes either way.
        if (percentageValue > 0) {
            // Stores the index of the offset, not the offset itself; indexOf gives the first
            // position if the value repeats.
            filter.setPercentageValue(filter.getPercentageValues().indexOf(percentageValue));
            filter.setMinValue(String.valueOf(minSqft));
            filter.setMaxValue(String.valueOf(maxSqft));
            ((CmaFiltersActivity) getLifecycleActivity()).onFilterUpdated(filter);
        }
        dismiss();
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    private void onSeekChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        // Only the max thumb matters; its position is passed on as the list index.
        onPercentageSelected(maxValue);
    }
}
