/*
 * Shows a full-screen dialog for choosing how far back the sold-date filter reaches, as a number
 * of months before the filter's max date. onCreate parses the filter's min and max date strings
 * and dismisses with a toast if either fails, and onViewCreated turns the month gap between them
 * into a seek bar position. Each drag calls updateSearchValue, which recomputes minDate from
 * maxDate and the selected month offset. onSaveButtonClick writes the offset and the new min date
 * into the filter and passes it to CmaFiltersActivity.
 */
package com.melrerex.ui.cma.new_cma;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.CmaFilter;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseDialogFragment;
import com.melrerex.helpers.AnalyticsHelper;

import java.util.Calendar;
import java.util.Date;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import timber.log.Timber;

public class CmaFilterSoldDateDialogFragment extends BaseDialogFragment {
    private static final String CMA_FILTER_KEY = "CMA_FILTER";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_value) TextView searchValueText;
    @BindView(R.id.search_value_label) TextView searchValueLabelText;
    @BindView(R.id.seek_bar) RangeSeekBar<Integer> seekBar;

    CmaFilter filter;
    /**
     * Start of the searched period; replaced on every seek bar change and saved as the filter's
     * min value.
     */
    Date minDate;
    /**
     * End of the period, fixed after onCreate.
     */
    Date maxDate;

    public static CmaFilterSoldDateDialogFragment newInstance(CmaFilter filter) {
        Bundle args = new Bundle();
        args.putParcelable(CMA_FILTER_KEY, filter);
        CmaFilterSoldDateDialogFragment fragment = new CmaFilterSoldDateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * valueIndex is a position in the parallel range label and value lists; the value is parsed as
     * a signed month count and added to maxDate, so "-6" gives a date six months earlier, and a
     * non-numeric value throws NumberFormatException.
     */
    private void updateSearchValue(int valueIndex) {
        searchValueLabelText.setText(filter.getRangeLabels().get(valueIndex));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(maxDate);
        calendar.add(Calendar.MONTH, Integer.parseInt(filter.getRangeValues().get(valueIndex)));
        minDate = calendar.getTime();
        // The upper end is shown as the filter's stored max string, not reformatted.
        searchValueText.setText(String.format("%s - %s", CmaFilterHelper.formatDate(minDate), filter.getMaxValue()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
        filter = getArguments().getParcelable(CMA_FILTER_KEY);
        minDate = CmaFilterHelper.parseDate(filter.getMinValue());
        maxDate = CmaFilterHelper.parseDate(filter.getMaxValue());
        // A null date from parsing dismisses the dialog, and onViewCreated checks the same
        // condition to skip all setup.
        if (minDate == null || maxDate == null) {
            Exception exception = new Exception("An error happen.");
            Timber.w(exception);
            Toast.makeText(getContext(), "An error happen.", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_cma_filter_sold_date, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(getLifecycleActivity(), "cma-filter-sold-date");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (minDate == null || maxDate == null) {
            return;
        }

        toolbar.setTitle(filter.getLabel());
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        seekBar.setNotifyWhileDragging(true);
        seekBar.setRangeValues(0, filter.getRangeLabels().size() - 1);
        seekBar.setOnRangeSeekBarChangeListener(this::onSeekChanged);
        // Range values are negative month offsets from the max date
        int selectedValue = (maxDate.getYear() - minDate.getYear()) * 12 +
                (maxDate.getMonth() - minDate.getMonth()) - 1;
        // Traced: with min six months before max in the same year, the line above gives 0 * 12 + 6
        // - 1 = 5, and -5 - 1 = -6, so the list is searched for "-6", the negated month gap.
        selectedValue = filter.getRangeValues().indexOf(String.valueOf(-selectedValue - 1));
        // A gap not in the list gives -1, which falls back to the first position.
        if (selectedValue < 0) {
            selectedValue = 0;
        }
        seekBar.setSelectedMaxValue(selectedValue);
        // Called directly so the label and minDate are set before any drag.
        updateSearchValue(selectedValue);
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
        // The seek bar's max value is the chosen index, so the stored value is the matching month
        // offset string.
        filter.setValue(filter.getRangeValues().get(seekBar.getSelectedMaxValue()));
        // The host must be a CmaFiltersActivity for the cast below; the dialog is dismissed only
        // after the activity is notified.
        filter.setMinValue(CmaFilterHelper.formatDate(minDate));
        ((CmaFiltersActivity) getLifecycleActivity()).onFilterUpdated(filter);
        dismiss();
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    private void onSeekChanged(RangeSeekBar bar, Integer minValue, Integer maxValue) {
        // Only the max thumb is used; its position is the list index.
        updateSearchValue(maxValue);
    }
}
