/*
 * Lets the user pick a bedroom range for a CmaFilter with a two-thumb seek bar inside a
 * full-screen dialog. newInstance passes the filter and a source string as arguments, and onCreate
 * reads them back. onViewCreated maps the filter's current min and max values to seek bar indexes,
 * and every move redraws the range label. Saving maps the indexes back to filter values, treating
 * either end of the bar as no bound, then hands the filter to the hosting CmaFiltersActivity and
 * closes the dialog.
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

public class CmaFilterBedroomsDialogFragment extends BaseDialogFragment {
    private static final String FILTER_KEY = "CMA_FILTER";
    private static final String SOURCE_VALUE_KEY = "SOURCE_VALUE";
    CmaFilter filter;
    String sourceValue;

    @BindView(R.id.search_value)
    TextView searchValueText;

    @BindView(R.id.seek_bar)
    RangeSeekBar<Integer> seekBar;

    @BindView(R.id.source_value)
    TextView sourceValueText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The argument keys used here must match those read back in onCreate.
     */
    public static CmaFilterBedroomsDialogFragment newInstance(CmaFilter cmaFilter, String sourceValue) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CMA_FILTER", cmaFilter);
        bundle.putString("SOURCE_VALUE", sourceValue);
        CmaFilterBedroomsDialogFragment cmaFilterBedroomsDialogFragment = new CmaFilterBedroomsDialogFragment();
        cmaFilterBedroomsDialogFragment.setArguments(bundle);
        return cmaFilterBedroomsDialogFragment;
    }

    private void updateSearchValueText() {
        // Seek bar positions are indexes into the filter's range labels.
        String minLabel = (String) this.filter.getRangeLabels().get(this.seekBar.getSelectedMinValue().intValue());
        String maxLabel = (String) this.filter.getRangeLabels().get(this.seekBar.getSelectedMaxValue().intValue());
        // When both thumbs sit on the same label, that label is shown once; otherwise the two are
        // joined as "min - max".
        if (minLabel.equals(maxLabel)) {
            this.searchValueText.setText(minLabel);
        } else {
            TextView textView = this.searchValueText;
            textView.setText(String.format("%s - %s", minLabel, maxLabel));
        }
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private void onRangeChanged(RangeSeekBar rangeSeekBar, Integer minValue, Integer maxValue) {
        updateSearchValueText();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.filter = (CmaFilter) getArguments().getParcelable("CMA_FILTER");
        this.sourceValue = getArguments().getString("SOURCE_VALUE");
        // Style 2 is STYLE_NO_FRAME, so the inflated layout draws the whole dialog.
        setStyle(2, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getLifecycleActivity(), "cma-filter-bedrooms-built");
    }

    @OnClick({R.id.save_button})
    public void onSaveButtonClick() {
        // Index 0 is the bottom of the bar and saves no minimum. For example, with six range
        // values, min index 0 clears the minimum while index 2 saves rangeValues[2].
        if (this.seekBar.getSelectedMinValue().intValue() > 0) {
            this.filter.setMinValue((String) this.filter.getRangeValues().get(this.seekBar.getSelectedMinValue().intValue()));
        } else {
            this.filter.setMinValue(null);
        }
        // The last index saves no maximum in the same way. With six values, max index 5 clears it
        // and index 3 saves rangeValues[3].
        if (this.seekBar.getSelectedMaxValue().intValue() < this.filter.getRangeValues().size() - 1) {
            this.filter.setMaxValue((String) this.filter.getRangeValues().get(this.seekBar.getSelectedMaxValue().intValue()));
        } else {
            this.filter.setMaxValue(null);
        }
        ((CmaFiltersActivity) getLifecycleActivity()).onFilterChanged(this.filter);
        // The cast above throws unless the hosting activity is a CmaFiltersActivity, which has
        // already received the updated filter by this point.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.toolbar.setTitle(this.filter.getLabel());
        this.toolbar.setNavigationOnClickListener(view2 -> onBackClick(view2));
        this.sourceValueText.setText(this.sourceValue);
        // Notifying while dragging redraws the label on each move, not only on release.
        this.seekBar.setNotifyWhileDragging(true);
        // The bar has one position per range label, so labels and values have to line up by index.
        this.seekBar.setRangeValues(0, Integer.valueOf(this.filter.getRangeLabels().size() - 1));
        this.seekBar.setOnRangeSeekBarChangeListener((rangeSeekBar, minValue, maxValue) -> onRangeChanged(rangeSeekBar, minValue, maxValue));
        this.seekBar.setSelectedMinValue(Integer.valueOf(this.filter.getRangeValues().indexOf(this.filter.getMinValue())));
        // A null max means no upper bound and puts the thumb at the last position, matching how
        // saving stores it.
        if (this.filter.getMaxValue() == null) {
            this.seekBar.setSelectedMaxValue(Integer.valueOf(this.filter.getRangeLabels().size() - 1));
        } else {
            this.seekBar.setSelectedMaxValue(Integer.valueOf(this.filter.getRangeValues().indexOf(this.filter.getMaxValue())));
        }
        // Fills the label for the initial selection before any drag happens.
        updateSearchValueText();
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_cma_filter_bedrooms, viewGroup, false);
    }
}
