/*
 * Shows a searchable list of forms fetched from the API and opens the tapped form in a PDF viewer.
 * onCreate binds the views, wires the list and search listeners, shows the progress bar and
 * subscribes to getForms. The result lands in showForms or showError, and each of those switches
 * which of the three panels is visible. The adapter built in showForms is the shared state that
 * the search listener filters. Access is checked against the Forms ACL twice: onCreate skips all
 * loading without it, and onResume shows a dialog and then finishes the activity.
 */
package com.melrerex.ui.mls.forms;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Form;
import com.melrerex.API.models.UserAcl;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.pdf_viewer.FormPDFActivity;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

import java.util.List;

public class FormsActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {

    /**
     * ButterKnife.bind in onCreate fills these five fields from the inflated layout, so none of
     * them may be used before that call.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.error_view)
    ErrorView errorView;

    /**
     * Stays null until the form list arrives, and each showForms call replaces it.
     */
    private FormsAdapter adapter;

    private void showForms(List<Form> forms) {
        adapter = new FormsAdapter(this, forms);
        listView.setAdapter(adapter);

        showOnly(contentLayout);
    }

    private void showError(Throwable e) {
        errorView.setError(e);
        showOnly(errorView);
    }

    /**
     * Makes exactly one of the progress bar, content and error panels visible and sets the other
     * two to GONE, so callers never hide the previous state themselves.
     */
    private void showOnly(View view) {
        for (View v : new View[]{progressBar, contentLayout, errorView}) {
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.forms_activity);
        ButterKnife.bind(this);

        // Without the Forms ACL no listeners are attached and nothing is loaded, and onResume then
        // handles leaving the screen.
        if (!UserSession.hasAcl(UserAcl.Forms)) {
            return;
        }

        listView.setOnItemClickListener(this);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // A query typed before the list has loaded does nothing, because no adapter exists
                // yet.
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                return false;
            }
        });
        searchView.setOnSearchClickListener(View::clearFocus);

        showOnly(progressBar);

        FormsActivity activity = this;
        DataRepository.getInstance().getApi().getForms()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                        activity::showForms,
                        activity::showError
                );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition asks the adapter, so after filtering the position maps to the item in
        // the filtered list rather than the full one.
        var form = (Form) parent.getItemAtPosition(position);

        var intent = FormPDFActivity.createIntent(this,
                form.id(),
                form.name());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including returns from the PDF viewer.
        AnalyticsHelper.logScreenView(this, "form-list");
        // Leave the screen when the user has no access to forms.
        if (!UserSession.hasAcl(UserAcl.Forms)) {
            UserSession.showAclDialogThen(this, UserAcl.Forms, this::finish);
        }

        searchView.clearFocus();
    }
}
