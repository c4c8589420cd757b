/*
 * Edits a string map of property search filters: pending date range, a sold switch, sold price and
 * price-per-square-foot spinners, and either a sold date range or a sold months range. The caller
 * builds the launch intent with createIntent, and onCreate binds views, wires listeners, and calls
 * populateFromFilters to load the map, the sold dates or months stored in AppUtils, and the
 * spinner options from the application filter store. Date picks and clear buttons update fields
 * and publish the map as the result. On back or home, collectFilters writes the view state into
 * the map, including a rebuilt property_status, and only then is the result set.
 * UserSession.hasMemberNumber() decides which period controls and price layouts appear.
 */
package com.melrerex.ui.home_search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melrerex.API.models.Filter;
import com.melrerex.HARApplication;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.Utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StatusOptionsActivity extends BaseActivity2 {
  /**
   * Extra keys shared by createIntent and onCreate: the filter map travels under the first, and
   * the flag that shows the sold switch section under the second.
   */
  private static final String SEARCH_FILTERS_EXTRA = "EXTRA_SEARCH_FILTERS";
  private static final String SOLD_SWITCHER_EXTRA = "EXTRA_SHOW_SOLD_SWITCHER";

  @BindView(R.id.sold_label)
  TextView soldLabel;
  @BindView(R.id.sold_price_layout)
  LinearLayout soldPriceLayout;
  @BindView(R.id.sold_price_min_spinner)
  Spinner soldPriceMinSpinner;
  @BindView(R.id.sold_price_max_spinner)
  Spinner soldPriceMaxSpinner;
  @BindView(R.id.sold_price_sq_ft_min_spinner)
  Spinner soldPriceSqFtMinSpinner;
  @BindView(R.id.sold_price_sq_ft_max_spinner)
  Spinner soldPriceSqFtMaxSpinner;
  @BindView(R.id.sold_period_layout)
  LinearLayout soldPeriodLayout;
  @BindView(R.id.sold_period_realtor_section)
  LinearLayout soldPeriodRealtorSection;
  @BindView(R.id.sold_period_non_realtor_section)
  LinearLayout soldPeriodNonRealtorSection;
  @BindView(R.id.months_6_button)
  TextView months6Button;
  @BindView(R.id.months_12_button)
  TextView months12Button;
  @BindView(R.id.months_24_button)
  TextView months24Button;

  /**
   * Found inside soldPeriodRealtorSection rather than bound by ButterKnife, because the pending
   * and sold sections reuse the from_date and to_date ids, so each field must be looked up within
   * its own container.
   */
  EditText soldFromDateInput;
  EditText soldToDateInput;
  /**
   * Sold bounds as stored through AppUtils; showSoldDatePicker uses each one to limit the range of
   * the other picker.
   */
  Date soldFromDate;
  Date soldToDate;

  @BindView(R.id.pending_period_section)
  LinearLayout pendingPeriodSection;
  EditText pendingFromDateInput;
  EditText pendingToDateInput;
  ImageView pendingFromClearButton;
  ImageView pendingToClearButton;

  @BindView(R.id.sold_price_sq_ft_layout)
  RelativeLayout soldPriceSqFtLayout;
  @BindView(R.id.sold_switch_section)
  LinearLayout soldSwitchSection;
  @BindView(R.id.sold_switch)
  SwitchCompat soldSwitch;

  /**
   * Null means no pending bound; collectFilters then removes the matching key instead of writing
   * one.
   */
  Date pendingFromDate;
  Date pendingToDate;

  /**
   * The map received from the caller, changed in place and returned under the "filters.json"
   * extra.
   */
  private HashMap<String, String> searchFilters;

  /**
   * An active button gets the rounded_button background and white text; an inactive one has its
   * background removed (resource 0) and takes its text colours from a colour state list.
   */
  private void setMonthButtonActive(TextView button, boolean isActive) {
    int bgResId;
    int colorResId;
    ColorStateList textColor;
    if (isActive) {
      bgResId = R.drawable.rounded_button;
      colorResId = R.color.white;
      button.setBackgroundResource(bgResId);
      button.setTextColor(ContextCompat.getColor(this, colorResId));
    } else {
      bgResId = 0;
      colorResId = R.color.rounded_button_active_text_color;
      button.setBackgroundResource(bgResId);
      textColor = ContextCompat.getColorStateList(this, colorResId);
      button.setTextColor(textColor);
    }
  }

  /**
   * Persists the range as a string and highlights the button that matches it; a value other than
   * 6, 12 or 24 leaves all three buttons inactive.
   */
  public void setMonthsRange(int monthsRange) {
    AppUtils.setSoldMonthsRange(String.valueOf(monthsRange));
    setMonthButtonActive(months6Button, monthsRange == 6);
    setMonthButtonActive(months12Button, monthsRange == 12);
    setMonthButtonActive(months24Button, monthsRange == 24);
  }

  /**
   * One handler serves all three buttons and picks the range from the clicked view's id.
   */
  @OnClick({ R.id.months_6_button, R.id.months_12_button, R.id.months_24_button })
  public void months6ButtonOnClick(View v) {
    int id = v.getId();
    if (id == R.id.months_12_button) {
      setMonthsRange(12);
      return;
    }
    if (id == R.id.months_24_button) {
      setMonthsRange(24);
      return;
    }
    if (id == R.id.months_6_button) {
      setMonthsRange(6);
    }
  }

  /**
   * The result must be set before super finishes the activity, so saveAndSetResult runs first.
   */
  @Override
  public void onBackPressed() {
    saveAndSetResult();
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setContentView(R.layout.activity_status_options);
    ButterKnife.bind(this);

    pendingFromClearButton = pendingPeriodSection.findViewById(R.id.from_date_clear_button);
    pendingFromDateInput = pendingPeriodSection.findViewById(R.id.from_date);
    pendingToClearButton = pendingPeriodSection.findViewById(R.id.to_date_clear_button);
    pendingToDateInput = pendingPeriodSection.findViewById(R.id.to_date);

    pendingFromClearButton.setOnClickListener(this::clearPendingFrom);
    pendingToClearButton.setOnClickListener(this::clearPendingTo);

    pendingFromDateInput.setOnTouchListener(this::onPendingFromTouched);
    pendingToDateInput.setOnTouchListener(this::onPendingToTouched);

    soldFromDateInput = soldPeriodRealtorSection.findViewById(R.id.from_date);
    soldToDateInput = soldPeriodRealtorSection.findViewById(R.id.to_date);

    soldFromDateInput.setOnTouchListener(this::onSoldFromTouched);
    soldToDateInput.setOnTouchListener(this::onSoldToTouched);

    // Unchecked cast of the extra written by createIntent; populateFromFilters reads this map
    // directly, so it must be present.
    searchFilters = (HashMap<String, String>) getIntent().getSerializableExtra(SEARCH_FILTERS_EXTRA);

    soldLabel.setOnClickListener(this::onSoldLabelClicked);

    // Only this section's visibility follows the flag; the switch state loaded from
    // property_status still drives collectFilters when the section is hidden.
    soldSwitchSection.setVisibility(getIntent().getBooleanExtra(SOLD_SWITCHER_EXTRA, false) ? View.VISIBLE : View.GONE);

    toolbar.setNavigationIcon(R.drawable.ic_close_white);

    // One listener serves all four spinners and tells them apart by the Filter that
    // populateFromFilters tags onto each. Position 0 means no bound. If min moves past max, max
    // resets to 0; for example, min 5 with max 3 clears max. If max drops below a nonzero min, min
    // resets to 0, but max at 0 means unbounded, so min is kept.
    AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Filter changedFilter = (Filter) parent.getTag(R.id.filter_tag);

        // Events from a spinner with no Filter tag yet are ignored.
        if (changedFilter != null) {
          String filterFieldName = changedFilter.getName();

          switch (filterFieldName) {
            case "sold_price_min":
              if (soldPriceMinSpinner.getSelectedItemPosition() > soldPriceMaxSpinner.getSelectedItemPosition()) {
                soldPriceMaxSpinner.setSelection(0);
              }

              break;
            case "sold_price_max":
              if (soldPriceMaxSpinner.getSelectedItemPosition() < soldPriceMinSpinner.getSelectedItemPosition() && soldPriceMaxSpinner.getSelectedItemPosition() != 0) {
                soldPriceMinSpinner.setSelection(0);
              }

              break;
            case "sold_price_sqft_min":
              if (soldPriceSqFtMinSpinner.getSelectedItemPosition() > soldPriceSqFtMaxSpinner.getSelectedItemPosition()) {
                soldPriceSqFtMaxSpinner.setSelection(0);
              }

              break;
            case "sold_price_sqft_max":
              if (soldPriceSqFtMaxSpinner.getSelectedItemPosition() < soldPriceSqFtMinSpinner.getSelectedItemPosition() && soldPriceSqFtMaxSpinner.getSelectedItemPosition() != 0) {
                soldPriceSqFtMinSpinner.setSelection(0);
              }

              break;
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    };

    soldPriceMinSpinner.setOnItemSelectedListener(listener);
    soldPriceMaxSpinner.setOnItemSelectedListener(listener);
    soldPriceSqFtMinSpinner.setOnItemSelectedListener(listener);
    soldPriceSqFtMaxSpinner.setOnItemSelectedListener(listener);

    // Runs after the listeners are attached, so the selections restored there also pass through
    // the min/max rules above.
    populateFromFilters();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar icon set above is handled like back: save, set the result, then finish.
      case android.R.id.home: {
        saveAndSetResult();
        finish();
        return true;
      }
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Also fired through performClick from onPendingDatePicked to drop a bound that conflicts with a
   * new pick; each clear publishes the map at once.
   */
  private void clearPendingFrom(View v) {
    pendingFromDate = null;
    updatePendingFromLabel();
    setResultFilters();
  }

  private void clearPendingTo(View v) {
    pendingToDate = null;
    updatePendingToLabel();
    setResultFilters();
  }

  /**
   * Only finger-up opens the picker and is consumed; other touch actions return false and reach
   * the field's own handling.
   */
  private boolean onPendingFromTouched(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        showPendingDatePicker(pendingFromDateInput);
        return true;
    }
    return false;
  }

  private boolean onPendingToTouched(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        showPendingDatePicker(pendingToDateInput);
        return true;
    }
    return false;
  }

  private boolean onSoldFromTouched(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        showSoldDatePicker(soldFromDateInput);
        return true;
    }
    return false;
  }

  private boolean onSoldToTouched(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        showSoldDatePicker(soldToDateInput);
        return true;
    }
    return false;
  }

  private void onSoldLabelClicked(View v) {
    soldSwitch.toggle();
  }

  /**
   * Builds a local-midnight Date from the picker with the year-minus-1900 constructor. A date
   * later than now is ignored without feedback; today passes, because midnight is earlier than the
   * current time. If the new from date is after the current to date, the to date is cleared, and
   * the reverse holds for a new to date. For example, with to on the 10th, picking from on the
   * 12th clears to.
   */
  private void onPendingDatePicked(DatePickerDialog dialog, EditText input, DialogInterface i, int button) {
    DatePicker datePicker = dialog.getDatePicker();
    Date date = new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth());

    if (date.compareTo(new Date()) > 0) {
      return;
    }

    if (input == pendingFromDateInput) {
      pendingFromDate = date;

      if (pendingToDate != null && date.compareTo(pendingToDate) > 0) {
        pendingToClearButton.performClick();
      }

      updatePendingFromLabel();
    } else {
      pendingToDate = date;

      if (pendingFromDate != null && pendingFromDate.compareTo(date) > 0) {
        pendingFromClearButton.performClick();
      }

      updatePendingToLabel();
    }

    // Publishes the map as it stands; the picked pending dates are written into it only by
    // collectFilters on exit.
    setResultFilters();
  }

  /**
   * Stores the pick in both the field and AppUtils. No from/to cross-check is done here; the
   * picker limits set in showSoldDatePicker keep the pair in order.
   */
  private void onSoldDatePicked(DatePickerDialog dialog, EditText input, DialogInterface i, int button) {
    DatePicker datePicker = dialog.getDatePicker();
    Date date = new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth());

    if (date.compareTo(new Date()) > 0) {
      return;
    }

    if (input == soldFromDateInput) {
      soldFromDate = date;
      AppUtils.setSoldFromDate(soldFromDate);
    } else {
      soldToDate = date;
      AppUtils.setSoldToDate(soldToDate);
    }

    input.setText(AppUtils.formatDisplayDate(date));

    setResultFilters();
  }

  private void populateFromFilters() {
    if (searchFilters.containsKey("property_status")) {
      String statusFilterValue = searchFilters.get("property_status");
      // property_status is a comma list compared in lower case; the switch is on only when an
      // entry equals "s". For example, "A,S,OP" becomes [a, s, op], so the switch is checked.
      List<String> statuses = Arrays.asList(statusFilterValue.toLowerCase(Locale.US).split(","));

      soldSwitch.setChecked(statuses.contains("s"));
    }

    // The same UserSession.hasMemberNumber() check below picks which sold period section is shown. It also decides
    // whether sold dates or the months range are loaded.
    pendingPeriodSection.setVisibility(UserSession.hasMemberNumber() ? View.VISIBLE : View.GONE);

    // Pending bounds come from the map through parseFilterDate and are shown along with their
    // clear buttons.
    if (searchFilters.containsKey("pendingdatefrom")) {
      pendingFromDate = AppUtils.parseFilterDate(searchFilters.get("pendingdatefrom"));
      updatePendingFromLabel();
    }

    if (searchFilters.containsKey("pendingdateto")) {
      pendingToDate = AppUtils.parseFilterDate(searchFilters.get("pendingdateto"));
      updatePendingToLabel();
    }

    if (UserSession.hasMemberNumber()) {
      soldPeriodRealtorSection.setVisibility(View.VISIBLE);
    } else {
      soldPeriodNonRealtorSection.setVisibility(View.VISIBLE);
    }

    // Members get sold dates from AppUtils storage, not from the map. Non-members get the stored
    // months range parsed as an int; for example, "12" highlights the 12-months button.
    if (UserSession.hasMemberNumber()) {
      soldFromDate = AppUtils.getSoldFromDate();
      soldFromDateInput.setText(AppUtils.formatDisplayDate(soldFromDate));

      soldToDate = AppUtils.getSoldToDate();
      soldToDateInput.setText(AppUtils.formatDisplayDate(soldToDate));
    } else {
      int months = Integer.parseInt(AppUtils.getSoldMonthsRange());

      setMonthsRange(months);
    }

    // Each Filter supplies parallel lists: labels fill the spinner, and values map a spinner
    // position back to the string stored in the map.
    Map<String, Filter> filters = HARApplication.getInstance().getFilterStore().getFilters();
    Filter minPriceFilter = filters.get("sold_price_min");
    Filter maxPriceFilter = filters.get("sold_price_max");
    Filter minSqFtFilter = filters.get("sold_price_sqft_min");
    Filter maxSqFtFilter = filters.get("sold_price_sqft_max");

    ArrayAdapter<String> minPriceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
    minPriceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    minPriceAdapter.addAll(minPriceFilter.getItemlabel());

    soldPriceMinSpinner.setTag(R.id.filter_tag, minPriceFilter);
    soldPriceMinSpinner.setAdapter(minPriceAdapter);

    // Restores the selection by the index of the saved value in the value list; for example, a
    // saved value at index 4 selects position 4. Without a saved value, position 0 (no bound) is
    // used.
    if (searchFilters.containsKey(minPriceFilter.getName())) {
      soldPriceMinSpinner.setSelection(minPriceFilter.getItemvalue().indexOf(searchFilters.get(minPriceFilter.getName())));
    } else {
      soldPriceMinSpinner.setSelection(0);
    }

    ArrayAdapter<String> maxPriceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
    maxPriceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    maxPriceAdapter.addAll(maxPriceFilter.getItemlabel());

    soldPriceMaxSpinner.setTag(R.id.filter_tag, maxPriceFilter);
    soldPriceMaxSpinner.setAdapter(maxPriceAdapter);

    if (searchFilters.containsKey(maxPriceFilter.getName())) {
      soldPriceMaxSpinner.setSelection(maxPriceFilter.getItemvalue().indexOf(searchFilters.get(maxPriceFilter.getName())));
    } else {
      soldPriceMaxSpinner.setSelection(0);
    }

    // The same adapter, tag and selection steps repeat for the per-square-foot pair.
    ArrayAdapter<String> minSqFtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
    minSqFtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    minSqFtAdapter.addAll(minSqFtFilter.getItemlabel());

    soldPriceSqFtMinSpinner.setTag(R.id.filter_tag, minSqFtFilter);
    soldPriceSqFtMinSpinner.setAdapter(minSqFtAdapter);

    if (searchFilters.containsKey(minSqFtFilter.getName())) {
      soldPriceSqFtMinSpinner.setSelection(minSqFtFilter.getItemvalue().indexOf(searchFilters.get(minSqFtFilter.getName())));
    } else {
      soldPriceSqFtMinSpinner.setSelection(0);
    }

    ArrayAdapter<String> maxSqFtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
    maxSqFtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    maxSqFtAdapter.addAll(maxSqFtFilter.getItemlabel());

    soldPriceSqFtMaxSpinner.setTag(R.id.filter_tag, maxSqFtFilter);
    soldPriceSqFtMaxSpinner.setAdapter(maxSqFtAdapter);

    if (searchFilters.containsKey(maxSqFtFilter.getName())) {
      soldPriceSqFtMaxSpinner.setSelection(maxSqFtFilter.getItemvalue().indexOf(searchFilters.get(maxSqFtFilter.getName())));
    } else {
      soldPriceSqFtMaxSpinner.setSelection(0);
    }
  }

  /*
   * If either pending date is set, makes sure property_status contains the pending
   * statuses 'op', 'ps' and 'p'. Then rebuilds property_status so that 's' comes first
   * only when the sold switch is on.
   */
  private void collectFilters() {
    // A null pending date removes its key, so a cleared bound does not stay in the result.
    if (pendingFromDate == null) {
      searchFilters.remove("pendingdatefrom");
    } else {
      searchFilters.put("pendingdatefrom", AppUtils.formatFilterDate(pendingFromDate));
    }

    if (pendingToDate == null) {
      searchFilters.remove("pendingdateto");
    } else {
      searchFilters.put("pendingdateto", AppUtils.formatFilterDate(pendingToDate));
    }

    if (pendingFromDate != null || pendingToDate != null) {
      List<String> defaultStatuses = Arrays.asList("op", "ps", "p");

      if (searchFilters.containsKey("property_status")) {
        String statusFilterValue = searchFilters.get("property_status");
        List<String> statuses = Arrays.asList(statusFilterValue.toLowerCase(Locale.US).split(","));

        boolean statusesContainDefaults = false;

        // Any one of op, ps or p is enough; all three are appended only when none is present. For
        // example, "a,s" becomes "a,s,op,ps,p".
        for (String status : statuses) {
          if (defaultStatuses.contains(status)) {
            statusesContainDefaults = true;
            break;
          }
        }

        if (!statusesContainDefaults) {
          List<String> updatedStatuses = new ArrayList<>(statuses);
          updatedStatuses.addAll(defaultStatuses);

          String statusesString = TextUtils.join(",", updatedStatuses);
          searchFilters.put("property_status", statusesString);
        }
      } else {
        searchFilters.put("property_status", "op,ps,p");
      }
    }

    // With the switch on, position 0 removes a price key and any other position stores the value
    // at that index. With the switch off, all four price keys are removed whatever the spinners
    // show.
    if (soldSwitch.isChecked()) {
      Filter filter = (Filter) soldPriceMinSpinner.getTag(R.id.filter_tag);

      if (soldPriceMinSpinner.getSelectedItemPosition() == 0) {
        searchFilters.remove(filter.getName());
      } else {
        searchFilters.put(filter.getName(), filter.getItemvalue().get(soldPriceMinSpinner.getSelectedItemPosition()));
      }

      filter = (Filter) soldPriceMaxSpinner.getTag(R.id.filter_tag);

      if (soldPriceMaxSpinner.getSelectedItemPosition() == 0) {
        searchFilters.remove(filter.getName());
      } else {
        searchFilters.put(filter.getName(), filter.getItemvalue().get(soldPriceMaxSpinner.getSelectedItemPosition()));
      }

      filter = (Filter) soldPriceSqFtMinSpinner.getTag(R.id.filter_tag);

      if (soldPriceSqFtMinSpinner.getSelectedItemPosition() == 0) {
        searchFilters.remove(filter.getName());
      } else {
        searchFilters.put(filter.getName(), filter.getItemvalue().get(soldPriceSqFtMinSpinner.getSelectedItemPosition()));
      }

      filter = (Filter) soldPriceSqFtMaxSpinner.getTag(R.id.filter_tag);

      if (soldPriceSqFtMaxSpinner.getSelectedItemPosition() == 0) {
        searchFilters.remove(filter.getName());
      } else {
        searchFilters.put(filter.getName(), filter.getItemvalue().get(soldPriceSqFtMaxSpinner.getSelectedItemPosition()));
      }
    } else {
      Filter filter = (Filter) soldPriceMinSpinner.getTag(R.id.filter_tag);
      searchFilters.remove(filter.getName());
      filter = (Filter) soldPriceMaxSpinner.getTag(R.id.filter_tag);
      searchFilters.remove(filter.getName());
      filter = (Filter) soldPriceSqFtMinSpinner.getTag(R.id.filter_tag);
      searchFilters.remove(filter.getName());
      filter = (Filter) soldPriceSqFtMaxSpinner.getTag(R.id.filter_tag);
      searchFilters.remove(filter.getName());
    }

    // Rebuilds the list with "s" first only when the switch is on. For example, with the switch
    // on, "a,S,op" becomes "s,a,op". With the switch off, "s" alone becomes empty and the key is
    // removed. Empty entries from ",," are skipped.
    StringBuilder statuses = new StringBuilder();
    String filterStatuses = searchFilters.get("property_status");

    // Covers both a missing key (null) and an empty value; with the switch on, the default list is
    // used, giving "s,a,cs,op,ps,p".
    if (TextUtils.isEmpty(filterStatuses)) {
      if (soldSwitch.isChecked()) {
        filterStatuses = "a,cs,op,ps,p";
      } else {
        filterStatuses = "";
      }
    }

    if (soldSwitch.isChecked()) {
      statuses.append("s");
    }

    String[] statusesArray = filterStatuses.toLowerCase(Locale.US).split(",");

    for (String status : statusesArray) {
      if (status.equalsIgnoreCase("s") || status.isEmpty()) {
        continue;
      }

      if (statuses.length() > 0) {
        statuses.append(",");
      }

      statuses.append(status);
    }

    if (statuses.length() > 0) {
      searchFilters.put("property_status", statuses.toString());
    } else {
      searchFilters.remove("property_status");
    }
  }

  /**
   * Exit path: the view state is folded into the map before it is returned.
   */
  private void saveAndSetResult() {
    collectFilters();

    Intent intent = new Intent();
    intent.putExtra("filters.json", searchFilters);
    setResult(RESULT_OK, intent);
  }

  /**
   * The clear button is shown only while a date exists, so clearing hides it and empties the
   * field.
   */
  private void updatePendingFromLabel() {
    if (pendingFromDate == null) {
      pendingFromClearButton.setVisibility(View.GONE);
      pendingFromDateInput.setText(null);
    } else {
      pendingFromClearButton.setVisibility(View.VISIBLE);
      pendingFromDateInput.setText(AppUtils.formatDisplayDate(pendingFromDate));
    }
  }

  private void updatePendingToLabel() {
    if (pendingToDate == null) {
      pendingToClearButton.setVisibility(View.GONE);
      pendingToDateInput.setText(null);
    } else {
      pendingToClearButton.setVisibility(View.VISIBLE);
      pendingToDateInput.setText(AppUtils.formatDisplayDate(pendingToDate));
    }
  }

  /**
   * Same result as saveAndSetResult but without collectFilters, so a result exists even before the
   * user leaves.
   */
  private void setResultFilters() {
    Intent intent = new Intent();
    intent.putExtra("filters.json", searchFilters);
    setResult(RESULT_OK, intent);
  }

  /**
   * showSoldPrice sets whether the sold switch section is visible.
   */
  public static Intent createIntent(Context context, HashMap<String, String> searchFilters, boolean showSoldPrice) {
    Intent intent = new Intent(context, StatusOptionsActivity.class);
    intent.putExtra(SEARCH_FILTERS_EXTRA, searchFilters);
    intent.putExtra(SOLD_SWITCHER_EXTRA, showSoldPrice);
    return intent;
  }

  /**
   * ButterKnife calls this on every state change, including setChecked in populateFromFilters and
   * the toggle from the label. If the switch stays unchecked, no change fires, and the layouts
   * keep their initial visibility.
   */
  @OnCheckedChanged(R.id.sold_switch)
  public void onSoldSwitchChanged(boolean isChecked) {
    // The price layouts appear only when the switch is on and UserSession.hasMemberNumber() is true. The period layout
    // follows the switch alone.
    soldPriceLayout.setVisibility(isChecked && UserSession.hasMemberNumber() ? View.VISIBLE : View.GONE);
    soldPeriodLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    soldPriceSqFtLayout.setVisibility(isChecked && UserSession.hasMemberNumber() ? View.VISIBLE : View.GONE);
  }

  /**
   * Opens at the field's displayed date, or today if it is empty or does not parse. A to picker
   * starts the day after the pending from date, and a from picker ends the day before the pending
   * to date; for example, from on the 10th makes the 11th the earliest to date. Without the
   * opposite bound, the global AppUtils limits apply.
   */
  private void showPendingDatePicker(EditText input) {
    String inputText = input.getText().toString();

    Date date = null;

    if (!TextUtils.isEmpty(inputText)) {
      date = AppUtils.parseDisplayDate(input.getText().toString());
    }

    if (date == null) {
      date = new Date();
    }

    // getYear counts from 1900, so 1900 is added back; the month is 0-based in both Date and
    // DatePicker.
    DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, date.getYear() + 1900, date.getMonth(),
      date.getDate());

    if (input == pendingFromDateInput) {
      datePickerDialog.getDatePicker().setMinDate(AppUtils.getMinPickerDate());
    } else {
      if (pendingFromDate != null) {
        datePickerDialog.getDatePicker().setMinDate(pendingFromDate.getTime() + TimeUnit.DAYS.toMillis(1));
      } else {
        datePickerDialog.getDatePicker().setMinDate(AppUtils.getMinPickerDate());
      }
    }

    if (input == pendingToDateInput) {
      datePickerDialog.getDatePicker().setMaxDate(AppUtils.getMaxPickerDate());
    } else {
      if (pendingToDate != null) {
        datePickerDialog.getDatePicker().setMaxDate(pendingToDate.getTime() - TimeUnit.DAYS.toMillis(1));
      } else {
        datePickerDialog.getDatePicker().setMaxDate(AppUtils.getMaxPickerDate());
      }
    }

    // The dialog is built with no date listener; the OK button reads the picker itself through
    // onPendingDatePicked, and CANCEL only dismisses.
    datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "CANCEL", (DialogInterface.OnClickListener) null);
    datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                               (i, button) -> onPendingDatePicked(datePickerDialog, input, i, button));
    datePickerDialog.setCancelable(true);
    datePickerDialog.show();
  }

  /**
   * Same flow as the pending picker, except that the opposite limit always comes from soldFromDate
   * or soldToDate, which populateFromFilters loads for members.
   */
  private void showSoldDatePicker(EditText input) {
    String inputText = input.getText().toString();

    Date date = null;

    if (!TextUtils.isEmpty(inputText)) {
      date = AppUtils.parseDisplayDate(input.getText().toString());
    }

    if (date == null) {
      date = new Date();
    }

    DatePickerDialog datePickerDialog = new DatePickerDialog(this, null, date.getYear() + 1900, date.getMonth(),
      date.getDate());

    if (input == soldFromDateInput) {
      datePickerDialog.getDatePicker().setMinDate(AppUtils.getMinPickerDate());
    } else {
      // The to date must be at least one day after the sold from date, which keeps the pair
      // ordered without a check at pick time.
      datePickerDialog.getDatePicker().setMinDate(soldFromDate.getTime() + TimeUnit.DAYS.toMillis(1));
    }

    if (input == soldToDateInput) {
      datePickerDialog.getDatePicker().setMaxDate(AppUtils.getMaxPickerDate());
    } else {
      datePickerDialog.getDatePicker().setMaxDate(soldToDate.getTime() - TimeUnit.DAYS.toMillis(1));
    }

    datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "CANCEL", (DialogInterface.OnClickListener) null);
    datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                               (i, button) -> onSoldDatePicked(datePickerDialog, input, i, button));
    datePickerDialog.setCancelable(true);
    datePickerDialog.show();
  }
}
