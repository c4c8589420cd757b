/*
 * Lets the user look up a property listing by street address or by MLS number and hands the chosen
 * listing back to the calling screen as an activity result. A toggle group switches the search
 * mode and resets the query field, and the search button is enabled only once the query has at
 * least three characters. The keyboard's Done action reaches the search through that same button.
 * Address searches show a chooser of every match, while MLS searches take the first match
 * directly. Either path ends in returnListing, which sets a comparable type from the listing
 * status, sets RESULT_OK and finishes.
 */
package com.melrerex.ui.cma.new_cma;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melrerex.API.models.Listing;
import com.melrerex.API.models.ListingStatus;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.DimensionUtils;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.androidapp.R;
import com.melrerex.data.ApiClient;
import com.melrerex.helpers.Analytics;
import com.melrerex.ui.base.BaseActivity;
import com.jakewharton.rxbinding4.widget.RxTextView;

import com.melrerex.androidapp.databinding.ActivityAddManuallyBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddManuallyActivity extends BaseActivity {
    /**
     * Null until onCreate inflates the layout, so every handler below relies on being called only
     * after onCreate.
     */
    private ActivityAddManuallyBinding binding = null;

    /**
     * Any mode other than address goes to the MLS search, passing the raw query text.
     */
    private void onSearchClicked(View v) {
        if (binding.searchTypeAddressButton.isChecked()) {
            searchByAddress();
        } else {
            searchByMls(binding.searchText.getText().toString());
        }
    }

    /**
     * Declared to throw Throwable so it can be passed as an RxJava consumer.
     */
    private void onAddressSearchResult(SearchResponse response) throws Throwable {
        List<Listing> results = response.getAllListings();
        if (!results.isEmpty()) {
            showAddressChoices(results);
        } else {
            Toast.makeText(this, "No matches were found.", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAddressSearchError(Throwable error) throws Throwable {
        Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the first listing is used and any further matches are ignored.
     */
    private void onMlsSearchResult(SearchResponse response) throws Throwable {
        List<Listing> results = response.getAllListings();
        if (!results.isEmpty()) {
            returnListing(results.get(0));
        } else {
            Toast.makeText(this, "Listing was not found.", Toast.LENGTH_SHORT).show();
        }
    }

    private void onMlsSearchError(Throwable error) throws Throwable {
        Toast.makeText(this, DimensionUtils.getErrorMessage(error, "Operation failed."), Toast.LENGTH_SHORT).show();
    }

    /**
     * The index refers to the same list the chooser adapter was built from, so the two must keep
     * the same order.
     */
    private void onAddressSelected(List list, DialogInterface dialog, int which) {
        returnListing((Listing) list.get(which));
        dialog.dismiss();
    }

    /**
     * A status of ACTIVE or COMING_SOON gives ACTIVE, and OPTION_PENDING, PENDING_CONTINUE_TO_SHOW
     * or PENDING gives PENDING. Every other status, including a null one, falls through to SOLD.
     */
    private void returnListing(Listing listing) {
        ComparableType type;

        if (listing.getStatus() == ListingStatus.ACTIVE ||
                listing.getStatus() == ListingStatus.COMING_SOON) {
            type = ComparableType.ACTIVE;
        } else if (listing.getStatus() == ListingStatus.OPTION_PENDING ||
                listing.getStatus() == ListingStatus.PENDING_CONTINUE_TO_SHOW ||
                listing.getStatus() == ListingStatus.PENDING) {
            type = ComparableType.PENDING;
        } else {
            type = ComparableType.SOLD;
        }

        // The caller must read the result under these exact extra keys.
        Intent intent = new Intent();
        intent.putExtra("ARG_LISTING", listing);
        intent.putExtra("ARG_TYPE", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the same status and property class filters as the MLS search; only the query key
     * differs.
     */
    private void searchByAddress() {
        Map params = new HashMap<>();
        params.put("streetaddress", binding.searchText.getText().toString());
        params.put("property_status", "a,cs,op,ps,p,s");
        params.put("property_class_id", "1,2,6,7");

        // Results and errors arrive through the scheduler, progress and lifecycle transformers in
        // this order, then go to the address handlers.
        ApiClient
                .getInstance()
                .searchListings(params, false)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Searching…"))
                .compose(bindToLifecycle())
                .subscribe(this::onAddressSearchResult, this::onAddressSearchError);
    }

    private void searchByMls(String query) {
        Map params = new HashMap<>();
        params.put("MLNUM", query);
        params.put("property_status", "a,cs,op,ps,p,s");
        params.put("property_class_id", "1,2,6,7");

        ApiClient
                .getInstance()
                .searchListings(params, false)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgress("Searching…"))
                .compose(bindToLifecycle())
                .subscribe(this::onMlsSearchResult, this::onMlsSearchError);
    }

    private void showAddressChoices(List<Listing> listings) {
        AddressChoiceAdapter adapter = new AddressChoiceAdapter(this, listings);

        // A checked index of -1 starts with no row selected. Tapping a row returns that listing at
        // once, while DISMISS only closes the dialog and leaves this screen open.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Select address")
                .setSingleChoiceItems(adapter, -1, (dialog, which) -> {
                    onAddressSelected(listings, dialog, which);
                })
                .setNegativeButton("DISMISS", null)
                .show();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AddManuallyActivity.class);
    }

    /**
     * Because the window is drawn edge to edge, the app bar is padded by the status bar height.
     * The bottom bar is padded by the larger of the navigation bar and the keyboard, so with a 48
     * px bar and an 800 px keyboard it gets 800. When the keyboard is hidden it falls back to 48.
     * The insets are returned unconsumed.
     */
    private WindowInsets onApplyInsets(View v, WindowInsets insets) {
        Insets systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars());
        Insets imeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.ime());

        binding.appBar.setPadding(0, systemBarsInsets.top, 0, 0);
        binding.bottomBar.setPadding(0, 0, 0, Math.max(systemBarsInsets.bottom, imeInsets.bottom));

        return insets;
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Uncheck events are ignored. Clearing the text also disables the search button through the
     * text-change subscription, because the length drops to zero.
     */
    private void onSearchTypeChecked(MaterialButtonToggleGroup group, int id, boolean isChecked) {
        if (isChecked) {
            if (id == R.id.search_type_address_button) {
                binding.searchText.setHint("Type address...");
                binding.searchText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                binding.searchText.setText(null);
            } else if (id == R.id.search_type_mls_button) {
                binding.searchText.setHint("Type MLS#...");
                binding.searchText.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.searchText.setText(null);
            }
        }
    }

    private static boolean isImeActionDone(Integer actionId) throws Throwable {
        return actionId.intValue() == EditorInfo.IME_ACTION_DONE;
    }

    /**
     * Going through the button keeps the three-character minimum in force for keyboard submits
     * too.
     */
    private void onImeActionDone(Integer actionId) throws Throwable {
        if (binding.searchButton.isEnabled()) {
            binding.searchButton.performClick();
        }
    }

    /**
     * For example, "12" disables the button and "123" enables it. textChanges also emits the
     * current text on subscribe, so the button starts disabled.
     */
    private void onQueryTextChanged(CharSequence text) throws Throwable {
        binding.searchButton.setEnabled(text.length() >= 3);
    }

    /**
     * Runs on every layout of the bottom bar, so the padding follows the bar as its inset padding
     * grows with the keyboard.
     */
    private void onLayoutChanged(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        // Keep the content clear of the bottom bar by padding it with the bar's height
        binding.content.setPadding(0, 0, 0, bottom - top);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddManuallyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Turns off system window fitting so onApplyInsets handles the system bars itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding.getRoot().setOnApplyWindowInsetsListener(this::onApplyInsets);

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        binding.searchTypeGroup.addOnButtonCheckedListener(this::onSearchTypeChecked);

        // Checked after the listener is registered, so the address hint and input type are applied
        // on start.
        binding.searchTypeGroup.check(R.id.search_type_address_button);

        RxTextView.editorActions(binding.searchText)
                .filter(AddManuallyActivity::isImeActionDone)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(this::onImeActionDone);

        RxTextView.textChanges(binding.searchText)
                .compose(bindToLifecycle())
                .subscribe(this::onQueryTextChanged);

        binding.bottomBar.addOnLayoutChangeListener(this::onLayoutChanged);

        binding.searchButton.setOnClickListener(this::onSearchClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded on every resume, not only on first creation.
        Analytics.trackScreen(this, "cma-add-manually");
    }
}
