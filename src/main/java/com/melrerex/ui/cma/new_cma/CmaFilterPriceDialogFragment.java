/*
 * Shows a full-screen dialog for picking a price range for a CMA filter, either as a percentage
 * band around a source price or as a min and max taken from the filter's own list of range values.
 * onCreate reads the filter, source price and sold flag from the arguments, and onViewCreated
 * wires the two toggle buttons and the two seek bars. Every toggle or drag goes through
 * updateSearchValue, which rewrites the shared minValue and maxValue fields. onSaveButtonClick
 * writes those fields and the chosen mode back into the filter and hands it to the host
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
import kotlin.Unit;
import com.melrerex.helpers.AnalyticsHelper;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.Locale;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class CmaFilterPriceDialogFragment extends BaseDialogFragment {
    private static final String CMA_FILTER_KEY = "CMA_FILTER";
    private static final String SOURCE_VALUE_KEY = "SOURCE_VALUE";
    private static final String IS_SOLD_KEY = "IS_SOLD";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.percentage_button) CmaCheckableButton percentageButton;
    @BindView(R.id.range_button) CmaCheckableButton rangeButton;
    @BindView(R.id.search_value) TextView searchValueText;
    @BindView(R.id.percentage_value) TextView percentageValueText;
    @BindView(R.id.range_seek_bar) RangeSeekBar<Integer> rangeSeekBar;
    @BindView(R.id.seek_bar) RangeSeekBar<Integer> seekBar;

    /**
     * Filter model read from the arguments; it is updated in place on save and passed back to the
     * activity.
     */
    CmaFilter filter;
    int sourceValue;
    boolean sold;
    /**
     * Lower and upper bounds as strings, last written by updateSearchValue in whichever mode is
     * active, and saved as they are into the filter.
     */
    String minValue;
    String maxValue;
    /**
     * Percentage taken from the filter's percentage values list, not the seek bar index itself.
     */
    int percentageValue;

    public static CmaFilterPriceDialogFragment newInstance(CmaFilter filter, int sourceValue, boolean isSold) {
        Bundle args = new Bundle();
        args.putParcelable(CMA_FILTER_KEY, filter);
        args.putInt(SOURCE_VALUE_KEY, sourceValue);
        args.putBoolean(IS_SOLD_KEY, isSold);
        CmaFilterPriceDialogFragment fragment = new CmaFilterPriceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both branches treat seek bar positions as list indices: the label and value lists are
     * parallel, so position i selects value i and label i.
     */
    private void updateSearchValue() {
        if (filter.isPercentageEnabled() && percentageButton.isChecked()) {
            percentageValue = filter.getPercentageValues().get(seekBar.getSelectedMaxValue());
            percentageValueText.setText(filter.getPercentageLabels().get(seekBar.getSelectedMaxValue()));
            // The helper's result with false becomes the lower bound and with true the upper
            // bound; both are kept as decimal strings so the range branch and save can share the
            // same String fields.
            minValue= String.valueOf(CmaFilterHelper.calculateLimit(sourceValue, percentageValue, false));
            maxValue = String.valueOf(CmaFilterHelper.calculateLimit(sourceValue, percentageValue, true));
            // Parses the strings back to int to format with US grouping, so 450000 and 550000 show
            // as "$450,000 - $550,000".
            searchValueText.setText(String.format(Locale.US, "$%,d - $%,d", Integer.valueOf(minValue), Integer.valueOf(maxValue)));
        } else {
            // Range mode stores the raw value strings; labels are found again through indexOf,
            // which returns the first match if a value is repeated in the list.
            minValue = filter.getRangeValues().get(rangeSeekBar.getSelectedMinValue());
            maxValue = filter.getRangeValues().get(rangeSeekBar.getSelectedMaxValue());
            searchValueText.setText(String.format(Locale.US, "%s - %s",
                    filter.getRangeLabels().get(filter.getRangeValues().indexOf(minValue)),
                    filter.getRangeLabels().get(filter.getRangeValues().indexOf(maxValue))
            ));
        }
    }

    /**
     * Buttons are checked before updateSearchValue runs because it reads
     * percentageButton.isChecked() to choose its branch.
     */
    private void setPercentageMode(boolean percentageMode) {
        percentageButton.setChecked(percentageMode);
        rangeButton.setChecked(!percentageMode);
        updateSearchValue();
        percentageValueText.setVisibility(percentageMode ? View.VISIBLE : View.INVISIBLE);
        rangeSeekBar.setVisibility(percentageMode ? View.GONE : View.VISIBLE);
        seekBar.setVisibility(percentageMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = getArguments().getParcelable(CMA_FILTER_KEY);
        sourceValue = getArguments().getInt(SOURCE_VALUE_KEY);
        sold = getArguments().getBoolean(IS_SOLD_KEY);
        // Seeds the bounds from the filter so onViewCreated can locate their positions on the
        // range seek bar.
        minValue = filter.getMinValue();
        maxValue = filter.getMaxValue();
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cma_filter_price, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getLifecycleActivity(), "cma-filter-price");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sold flag is only used here, to choose the title.
        toolbar.setTitle(CmaFilterHelper.getTitle(filter, sold));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        ((TextView) view.findViewById(R.id.source_label)).setText(filter.getSourceLabel());
        ((TextView) view.findViewById(R.id.source_value)).setText(String.format(Locale.US, "$%,d", sourceValue));
        ((TextView) view.findViewById(R.id.search_label)).setText(filter.getValueLabel());

        // Percentage controls are wired only when the filter supports them; otherwise the
        // percentage button has no click subscription.
        if (filter.isPercentageEnabled()) {
            RxView.clicks(percentageButton).compose(bindToLifecycle()).subscribe(this::onPercentageToggled);
            // Notifying while dragging makes the search text update live instead of only on
            // release.
            seekBar.setNotifyWhileDragging(true);
            // The seek bar spans 0 to labels size minus one, so its selected max value is an index
            // into the percentage lists.
            seekBar.setRangeValues(0, filter.getPercentageLabels().size() - 1);
            seekBar.setOnRangeSeekBarChangeListener(this::onPercentageSeekChanged);
            int selectedPercentage = filter.getPercentageValue();
            // -1 means no percentage was saved, so the filter's default index is used.
            if (selectedPercentage == -1) {
                seekBar.setSelectedMaxValue(filter.getPercentageDefaultIndex());
            } else {
                seekBar.setSelectedMaxValue(filter.getPercentageValues().indexOf(selectedPercentage));
            }
        }

        RxView.clicks(rangeButton).compose(bindToLifecycle()).subscribe(this::onRangeToggled);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setRangeValues(0, filter.getRangeLabels().size() - 1);
        rangeSeekBar.setOnRangeSeekBarChangeListener(this::onRangeSeekChanged);
        // Starts with the full span selected before narrowing to the saved bounds below.
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(filter.getRangeValues().size() - 1);

        // A percentage value of -1 marks range mode; it is the value onSaveButtonClick writes when
        // the range button is checked.
        if (filter.getPercentageValue() == -1) {
            int selectedMinValue = filter.getRangeValues().indexOf(minValue);
            rangeSeekBar.setSelectedMinValue(selectedMinValue);
            int selectedMaxValue = filter.getRangeValues().indexOf(maxValue);
            // If the saved max is not one of the range values, the bar falls back to the last
            // position so the range stays open at the top.
            if (selectedMaxValue == -1) {
                rangeSeekBar.setSelectedMaxValue(filter.getRangeLabels().size() - 1);
            } else {
                rangeSeekBar.setSelectedMaxValue(selectedMaxValue);
            }
            // performClick fires the click subscription registered above, which switches mode
            // through setPercentageMode and refreshes the search text, so the subscriptions must
            // exist before this point.
            rangeButton.performClick();
        } else {
            // Here the stored percentage value is used directly as the seek bar index, matching
            // what onSaveButtonClick writes.
            seekBar.setSelectedMaxValue(filter.getPercentageValue());
            percentageButton.performClick();
        }

        // When percentages are disabled, the toggle buttons are hidden and range mode is forced,
        // overriding whichever branch ran above.
        if (!filter.isPercentageEnabled()) {
            view.findViewById(R.id.buttons_section).setVisibility(View.GONE);
            rangeButton.performClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set full screen
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, so the full-screen
        // layout is only applied when one exists.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.save_button)
    public void onSaveButtonClick() {
        dismiss();
        // In percentage mode the seek bar index is stored as the percentage value; otherwise -1
        // records range mode for the next opening.
        if (percentageButton.isChecked()) {
            filter.setPercentageValue(seekBar.getSelectedMaxValue());
        } else {
            filter.setPercentageValue(-1);
        }
        // The bounds from the last updateSearchValue call are saved, then the filter goes to the
        // host, which must be a CmaFiltersActivity or the cast throws ClassCastException.
        filter.setMinValue(minValue);
        filter.setMaxValue(maxValue);
        ((CmaFiltersActivity) getLifecycleActivity()).onFilterUpdated(filter);
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    private void onPercentageToggled(Unit e) throws Throwable {
        setPercentageMode(true);
    }

    /**
     * Ignores the listener's arguments and rereads both seek bars, so drags and mode switches
     * share one code path.
     */
    private void onPercentageSeekChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        updateSearchValue();
    }

    private void onRangeToggled(Unit e) throws Throwable {
        setPercentageMode(false);
    }

    /**
     * updateSearchValue picks its branch from the button state, not from which bar moved.
     */
    private void onRangeSeekChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        updateSearchValue();
    }
}
