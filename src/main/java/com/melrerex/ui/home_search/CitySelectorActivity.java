/*
 * Lets the user build a list of city names, seeded from a comma-separated "city" intent extra and
 * returned the same way. Cities picked from the search field's autocomplete suggestions are
 * appended, and rows are removed through the list adapter's removeCity callback. The done menu
 * item joins the list with commas and finishes with RESULT_OK. selectedCities is the list
 * adapter's backing data, so every change to it is followed by notifyDataSetChanged.
 */
package com.melrerex.ui.home_search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.QueryCity;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;

import java.util.ArrayList;
import java.util.List;

public class CitySelectorActivity extends BaseActivity2 implements SelectedCityAdapter.CityRemovedListener {

    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.listView) ListView listView;

    private CitySuggestionAdapter suggestionAdapter;
    private SelectedCityAdapter selectedAdapter;
    /**
     * Passed to SelectedCityAdapter as its data, so additions and removals here show up in the
     * list once the adapter is notified.
     */
    private List<String> selectedCities = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selector);
        ButterKnife.bind(this);

        String city = getIntent().getStringExtra("city");
        if (!TextUtils.isEmpty(city)) {
            // Example: "Austin, , Dallas" splits into "Austin", " " and " Dallas"; trimming
            // empties the middle piece, which is skipped, leaving two entries. Repeated names in
            // the extra are kept.
            String[] cities = city.split(",");
            for (String c : cities) {
                String trimmed = c.trim();
                if (!TextUtils.isEmpty(trimmed)) selectedCities.add(trimmed);
            }
        }

        // The suggestion adapter goes on the SearchView's inner text field, found by its id,
        // because SearchView itself takes no dropdown adapter.
        SearchView.SearchAutoComplete searchText = searchView.findViewById(com.melrerex.androidapp.R.id.search_src_text);
        suggestionAdapter = new CitySuggestionAdapter(this, android.R.layout.simple_dropdown_item_1line);
        searchText.setAdapter(suggestionAdapter);
        searchText.setOnItemClickListener((parent, view, position, id) -> onSuggestionItemClick(searchText, parent, view, position, id));

        selectedAdapter = new SelectedCityAdapter(this, selectedCities, this);
        listView.setAdapter(selectedAdapter);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_city_selector, menu);

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                returnSelectedCities();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    private void onSuggestionItemClick(SearchView.SearchAutoComplete searchText, AdapterView<?> parent, View view, int position, long id) {
        // The clicked item is cast to QueryCity, so the suggestion adapter must hold QueryCity
        // objects.
        QueryCity city = (QueryCity) parent.getItemAtPosition(position);
        // check if already in selected list
        boolean isSelected = false;
        for (String sC : selectedCities) {
            // Comparison ignores case, so picking "dallas" when "Dallas" is already listed adds
            // nothing.
            if (sC.equalsIgnoreCase(city.getCity())) {
                isSelected = true;
                break;
            }
        }
        if (!isSelected) {
            selectedCities.add(city.getCity());
            selectedAdapter.notifyDataSetChanged();
        }
        // The field is cleared and focus moves to the list even when the city was a duplicate.
        searchText.setText(null);
        hideKeyboard(searchText);
        listView.requestFocus();
    }

    private void returnSelectedCities() {
        Intent result = new Intent();
        // With no cities the result has no "city" extra at all, yet is still returned as
        // RESULT_OK.
        if (!selectedCities.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(selectedCities.get(0));
            for (int i = 1; i < selectedCities.size(); i++) {
                stringBuilder.append(",");
                stringBuilder.append(selectedCities.get(i));
            }
            result.putExtra("city", stringBuilder.toString());
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * position indexes selectedCities directly, so it must match the adapter's row order.
     */
    @Override public void removeCity(int position) {
        selectedCities.remove(position);
        selectedAdapter.notifyDataSetChanged();
    }
}
