/*
 * Loads and lists a property's transaction history. Callers build the launch intent with
 * createIntent, passing an address, an APN and an optional PendingIntent. onCreate reads these
 * extras, shows the progress bar and requests the history from DataRepository, with the
 * subscription tied to the activity lifecycle. On success the list is stored and showTransactions
 * rebuilds transactionLayout with one row per transaction, plus a tax button row that fires the
 * PendingIntent. On failure the error view is shown and the progress bar hidden.
 */
package com.melrerex.ui.listing_details;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.TransactionHistory;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.Utils.RxSchedulers;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

import timber.log.Timber;

public class TransactionHistoryActivity extends BaseActivity2 {

    private static final String EXTRA_ADDRESS = "ADDRESS";
    private static final String EXTRA_APN = "APN";
    private static final String EXTRA_TAX_INTENT = "TAX_INTENT";
    private String address;
    private String apn;
    /**
     * Optional. When null, no tax button row is added.
     */
    private PendingIntent taxIntent;
    /**
     * Null until onTransactionsLoaded runs, and showTransactions reads it, so showTransactions
     * must only be called after a successful load.
     */
    private List<TransactionHistory> transactions;

    @BindView(com.melrerex.androidapp.R.id.progressBar) SmoothProgressBar progressBar;
    @BindView(R.id.emptyLinearLayout) LinearLayout emptyLinearLayout;
    @BindView(R.id.error_view) ErrorView errorView;
    @BindView(com.melrerex.androidapp.R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.transactionLayout) LinearLayout transactionLayout;

    public static Intent createIntent(Context context, String address, String apn, PendingIntent taxIntent) {
        return new Intent(context, TransactionHistoryActivity.class)
                .putExtra(EXTRA_ADDRESS, address)
                .putExtra(EXTRA_APN, apn)
                .putExtra(EXTRA_TAX_INTENT, taxIntent);
    }

    private View createTaxButtonRow(ViewGroup parent) {
        View row = getLayoutInflater().inflate(R.layout.row_transaction_tax_button, parent, false);
        // A click sends taxIntent. This row is only built when taxIntent is non-null.
        row.setOnClickListener(v -> sendTaxIntent(v));
        return row;
    }

    private View createTransactionRow(ViewGroup parent, TransactionHistory transaction) {
        View transactionRow = getLayoutInflater().inflate(R.layout.row_transaction_history, parent, false);
        TextView dateText = transactionRow.findViewById(R.id.date_text);
        TextView sellerText = transactionRow.findViewById(R.id.seller_text);
        TextView sellerLabel = transactionRow.findViewById(R.id.seller_label);
        TextView buyerText = transactionRow.findViewById(R.id.buyer_text);
        TextView buyerLabel = transactionRow.findViewById(R.id.buyer_label);

        dateText.setText(transaction.getDate());

        // A missing seller hides both the value and its label, so no bare label remains. The buyer
        // check below follows the same rule.
        if (org.apache.commons.lang3.StringUtils.isEmpty(transaction.getSeller())) {
            sellerText.setVisibility(View.GONE);
            sellerLabel.setVisibility(View.GONE);
        }
        else {
            sellerText.setText(transaction.getSeller());
        }

        if (org.apache.commons.lang3.StringUtils.isEmpty(transaction.getBuyer())) {
            buyerText.setVisibility(View.GONE);
            buyerLabel.setVisibility(View.GONE);
        }
        else {
            buyerText.setText(transaction.getBuyer());
        }

        return transactionRow;
    }

    private void sendTaxIntent(View v) {
        try {
            // If the PendingIntent has been cancelled, send throws CanceledException. The
            // exception is only logged, and the click has no visible effect.
            taxIntent.send();
        }
        catch (PendingIntent.CanceledException e) {
            Timber.e(e);
        }
    }

    private void onTransactionsLoaded(List<TransactionHistory> transactions) throws Throwable {
        this.transactions = transactions;
        showTransactions();
    }

    /**
     * Hides only the progress bar and does not touch the scroll view or the empty layout.
     */
    private void onLoadError(Throwable t) throws Throwable {
        AppUtils.logError(t);
        errorView.setError(t);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void showTransactions() {
        // Cleared first so repeated calls do not stack duplicate rows.
        transactionLayout.removeAllViews();

        // An empty list shows only the empty layout and never makes the scroll view visible.
        if (transactions.isEmpty()) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        }
        else {
            for (TransactionHistory transaction : transactions) {
                transactionLayout.addView(createTransactionRow(transactionLayout, transaction));
            }

            // Appended after the last transaction. For example, three transactions with a tax
            // intent give transactionLayout four children.
            if (taxIntent != null)
                transactionLayout.addView(createTaxButtonRow(transactionLayout));

            scrollView.setVisibility(View.VISIBLE);
        }

        // Hidden in both branches once the result has been rendered.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        ButterKnife.bind(this);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        apn = getIntent().getStringExtra(EXTRA_APN);
        taxIntent = getIntent().getParcelableExtra(EXTRA_TAX_INTENT);
        progressBar.setVisibility(View.VISIBLE);

        // Converted to an Observable so the two compose transformers can wrap it. The success and
        // error callbacks are method references to the handlers above.
        DataRepository.getInstance()
                .getTransactionHistory(address, apn)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onTransactionsLoaded, this::onLoadError);
    }
}
