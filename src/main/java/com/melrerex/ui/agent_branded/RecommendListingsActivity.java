/*
 * Lets the user pick customers and recommend a given set of listings to each of them. The listings
 * arrive as an intent extra from createIntent. onCreate adds an add-customer footer to the list
 * and starts loadCustomers, whose result builds a sorted, filterable adapter and reveals the send
 * item. Sending starts one repository request per selected customer and counts them in
 * pendingRequests. Each success or error callback goes through onRequestFinished, which closes the
 * dialog and the screen once the count reaches zero.
 */
package com.melrerex.ui.agent_branded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Contact;
import com.melrerex.API.models.CustomerList;
import com.melrerex.API.models.Property;
import com.melrerex.API.response.HARResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class RecommendListingsActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
    /**
     * The key under which createIntent stores the listings and onCreate reads them back.
     */
    private static final String EXTRA_PROPERTIES = "PROPERTIES";

    /**
     * Identifies the add-customer screen's result so onActivityResult can tell it apart from
     * others.
     */
    private static final int REQUEST_CODE_UPDATE_CONTACT = 1001;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;
    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * The listings to recommend, read once in onCreate; every request sends all of their ids.
     */
    private ArrayList<Property> properties;
    private ArrayList<Contact> contacts;
    private ContactsAdapter adapter;
    /**
     * The number of outstanding recommendation requests, counting down from the number of selected
     * customers to zero.
     */
    private int pendingRequests;

    public static Intent createIntent(final Context context, final ArrayList<Property> properties) {
        return new Intent(context, RecommendListingsActivity.class).putExtra(EXTRA_PROPERTIES, properties);
    }

    private void onCustomersLoaded(CustomerList response) throws Throwable {
        getProgressDialog().dismiss();

        ArrayList<Contact> loadedContacts = new ArrayList<>();
        // A null list is treated as no customers.
        if (response.getList() != null) {
            loadedContacts = response.getList();
        }

        progressBar.setVisibility(View.GONE);

        if (loadedContacts.isEmpty()) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            // Sorted with AppUtils.nameComparator before display, then copied, so contacts is a
            // list separate from the response's.
            Collections.sort(loadedContacts, AppUtils.nameComparator);

            contacts = new ArrayList<>(loadedContacts);

            // A reload after adding a customer builds a new adapter over the new list rather than
            // updating the old one.
            adapter = new ContactsAdapter(this, contacts);
            listView.setAdapter(adapter);

            listLayout.setVisibility(View.VISIBLE);
            // Makes onPrepareOptionsMenu run again so the send item appears now that contacts is
            // non-empty.
            invalidateOptionsMenu();
        }
    }

    private void onCustomersError(Throwable err) throws Throwable {
        AppUtils.logError(err);

        progressBar.setVisibility(View.GONE);
        errorView.setError(err);
        errorView.setVisibility(View.VISIBLE);
    }

    private void onAddButtonClick(View v) {
        // The result comes back to onActivityResult under REQUEST_CODE_UPDATE_CONTACT.
        startActivityForResult(new Intent(this, UpdateContactActivity.class), REQUEST_CODE_UPDATE_CONTACT);
    }

    private void onRecommendSuccess(Contact customer, HARResponse response) throws Throwable {
        Toast.makeText(this,
                String.format("Recommending listings to \"%s\" succeeded.", customer.getFullname()), Toast.LENGTH_SHORT)
                .show();
        // Successes and failures both count as finished, so the screen closes even when some
        // customers failed; each failure has already shown its own toast.
        onRequestFinished();
    }

    private void onRecommendError(Contact customer, Throwable err) throws Throwable {
        AppUtils.logError(err);
        Toast.makeText(this,
                String.format("Recommending listings to \"%s\" failed.", customer.getFullname()), Toast.LENGTH_SHORT)
                .show();
        onRequestFinished();
    }

    private void loadCustomers() {
        progressBar.setVisibility(View.VISIBLE);

        DataRepository.getInstance().getCustomers().toObservable()
                .compose(RxSchedulers.io())
                .compose(bindToLifecycle())
                .subscribe(this::onCustomersLoaded, this::onCustomersError);
    }

    private void sendRecommendations() {
        ArrayList<Contact> customers = adapter.getSelectedContacts();
        if (customers.isEmpty()) {
            Toast.makeText(this, "Please select customers to send recommendations.", Toast.LENGTH_SHORT).show();
        } else {
            // For example, three selected customers set this to 3. Each of their three callbacks
            // lowers it by one, and the third, reaching zero, dismisses the dialog and finishes
            // the screen.
            pendingRequests = customers.size();
            progressDialog.setMessage("Sending recommendations...");
            // Not cancelable, so the dialog stays up until onRequestFinished dismisses it after
            // the last callback.
            progressDialog.setCancelable(false);
            progressDialog.show();

            int[] ids = new int[properties.size()];
            Iterator<Property> iterator = properties.iterator();
            // Each property id becomes an int in list order, and the same array goes with every
            // customer's request.
            for (int i = 0, size = ids.length; i < size; ++i) {
                ids[i] = Integer.valueOf(iterator.next().getId());
            }
            pendingRequests = customers.size();
            for (Contact customer : customers) {
                // The lambdas capture this loop's customer, so each result toast names the
                // customer it belongs to.
                DataRepository.getInstance().recommendProperties(Integer.parseInt(customer.getUserid()), ids)
                        .toObservable()
                        .compose(RxSchedulers.io())
                        .compose(bindToLifecycle())
                        .subscribe((response) -> onRecommendSuccess(customer, response),
                                (err) -> onRecommendError(customer, err));
            }
        }
    }

    /**
     * Must run once per request started in sendRecommendations, because only reaching exactly zero
     * closes the screen.
     */
    public void onRequestFinished() {
        --pendingRequests;

        if (pendingRequests == 0) {
            getProgressDialog().dismiss();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or an add that did not return RESULT_OK, goes to the base class
        // and leaves the list unchanged.
        if (requestCode != REQUEST_CODE_UPDATE_CONTACT || resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        loadCustomers();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_recommend_listings);
        ButterKnife.bind(this);

        // Read once and kept for every request sendRecommendations makes.
        properties = getIntent().getParcelableArrayListExtra(EXTRA_PROPERTIES);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String text) {
                return false;
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        listView.setOnItemClickListener(this);

        View listFooterView = View.inflate(this, R.layout.view_recommend_listings_footer, null);
        listFooterView.findViewById(R.id.add_button)
                .setOnClickListener(this::onAddButtonClick);
        // Added as a non-selectable footer, so tapping it does not reach onItemClick; only its add
        // button reacts.
        listView.addFooterView(listFooterView, null, false);

        loadCustomers();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.recommend_listings_activity, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem sendRecommendationsItem = menu.findItem(R.id.menu_send_recommendations);
        // Hidden until customers have loaded, which also keeps sendRecommendations from reaching a
        // null adapter.
        sendRecommendationsItem.setVisible(contacts != null && !contacts.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_send_recommendations:
                sendRecommendations();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        adapter.toggleSelection(position);
    }
}
