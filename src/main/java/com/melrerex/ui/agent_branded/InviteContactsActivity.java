/*
 * Shows the user's contacts as a searchable, selectable list and sends invitations to the selected
 * ones. onCreate binds the views, connects the search box to the adapter's filter and starts
 * loadContacts. The repository result lands in onContactsLoaded or onContactsError, which replace
 * the progress bar with the list, the empty layout or the error view. Once a non-empty list
 * arrives, the menu is rebuilt so the send item appears. Choosing that item runs sendInvites,
 * whose outcome either finishes the screen with RESULT_OK or keeps it open with a snackbar.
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

import com.google.android.material.snackbar.Snackbar;
import com.melrerex.API.models.Contact;
import com.melrerex.API.models.ContactList;
import com.melrerex.API.response.ContactsInvitationResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;
import com.instabug.apm.ScreenTracker;

import java.util.ArrayList;
import java.util.Iterator;

public class InviteContactsActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {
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
     * Set only by a non-empty load. onPrepareOptionsMenu reads it to decide whether the send item
     * shows, so it stays null while loading, after an error and when the list came back empty.
     */
    private ArrayList<Contact> contacts;
    /**
     * Created together with contacts and null until then, which is why the search listener checks
     * it before filtering.
     */
    private ContactsAdapter adapter;

    /**
     * The intent carries no extras because the contacts are fetched by this screen itself.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, InviteContactsActivity.class);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_invite_contacts);
        ButterKnife.bind(this);

        toolbar.setTitle("MyContacts from Example Realty");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {
                // Typing before the contacts arrive is ignored rather than failing on a null
                // adapter. The query is not reapplied when the adapter is created later.
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String text) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_close_white);
        listView.setOnItemClickListener(this);

        loadContacts();
    }

    private void onContactsLoaded(ContactList response) throws Throwable {
        progressBar.setVisibility(View.GONE);

        // A null list and an empty one are treated alike. Both show the empty layout and leave
        // contacts null, so the send item stays hidden.
        if (response.getList() != null && !response.getList().isEmpty()) {
            contacts = response.getList();
            adapter = new ContactsAdapter(this, contacts);
            listView.setAdapter(adapter);

            listLayout.setVisibility(View.VISIBLE);
            // Makes onPrepareOptionsMenu run again now that contacts is filled, which reveals the
            // send item.
            invalidateOptionsMenu();
        } else {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onContactsError(Throwable err) throws Throwable {
        AppUtils.logError(err);
        progressBar.setVisibility(View.GONE);
        // The error view takes the list's place, and nothing here retries the load.
        errorView.setError(err);
        errorView.setVisibility(View.VISIBLE);
    }

    private void onInviteResponse(ContactsInvitationResponse response) throws Throwable {
        // Only a successful response ends the screen and reports RESULT_OK to the caller. A failed
        // one leaves the selection in place so the user can send again.
        if (response.isSuccessful()) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Snackbar.make(listLayout, "Sending invites failed.", Snackbar.LENGTH_LONG).show();
        }
    }

    private void onInviteError(Throwable err) throws Throwable {
        Snackbar.make(listLayout, AppUtils.getErrorMessage(err, "Sending invites failed."), Snackbar.LENGTH_LONG).show();
    }

    private void loadContacts() {
        progressBar.setVisibility(View.VISIBLE);

        DataRepository.getInstance().getContacts().toObservable()
                .compose(RxSchedulers.io())
                .compose(bindToLifecycle())
                .subscribe(this::onContactsLoaded, this::onContactsError);
    }

    private void sendInvites() {
        // adapter is non-null here because the send item, the only way in, is visible only after a
        // non-empty load has created it.
        ArrayList<Contact> contacts = adapter.getSelectedContacts();
        if (contacts.isEmpty()) {
            Toast.makeText(this, "Please select contacts to invite.", Toast.LENGTH_SHORT).show();
        } else {
            int[] userIds = new int[contacts.size()];
            Iterator<Contact> iterator = contacts.iterator();
            // The iterator advances once per array slot, so the ids follow the selection order.
            // For selected ids "12", "40" and "7" the request gets [12, 40, 7]. A user id that is
            // not a decimal number makes Integer.valueOf throw here, before any request starts.
            for (int i = 0, size = userIds.length; i < size; ++i) {
                userIds[i] = Integer.valueOf(iterator.next().getUserid());
            }

            DataRepository.getInstance().inviteContacts(userIds).toObservable()
                    .compose(RxSchedulers.io())
                    .compose(showProgress("Sending invites…"))
                    .compose(bindToLifecycle())
                    .subscribe(this::onInviteResponse, this::onInviteError);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.invite_contact_activity, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem sendRecommendationsItem = menu.findItem(R.id.menu_send_invite);
        // Evaluated on every menu preparation, including the one forced by invalidateOptionsMenu
        // after loading.
        sendRecommendationsItem.setVisible(contacts != null && !contacts.isEmpty());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_send_invite:
                sendInvites();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position is the row index in the list as currently displayed; mapping it to a contact is
        // left to the adapter.
        adapter.toggleSelection(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reported on each resume, not only on creation, so returning to the screen is tracked
        // again.
        ScreenTracker.trackScreen(this, "invite-contacts");
    }
}
