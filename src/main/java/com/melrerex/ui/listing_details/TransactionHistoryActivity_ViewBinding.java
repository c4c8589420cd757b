/*
 * Looks up the five views named by TransactionHistoryActivity's @BindView fields and assigns them
 * to those fields. unbind() sets the fields back to null. Each lookup is required, so a missing
 * view or one of the wrong type throws during construction rather than leaving a field null.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
    private TransactionHistoryActivity target;

    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
        // Searches the decor view, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target, View source) {
        this.target = target;

        // progressBar and scrollView use ids from com.instabug.all.R, the rest from
        // com.melrerex.androidapp.R, matching the ids on the activity's @BindView fields.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
                SmoothProgressBar.class);
        target.emptyLinearLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyLinearLayout, "field 'emptyLinearLayout'",
                LinearLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.transactionLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.transactionLayout, "field 'transactionLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryActivity target = this.target;
        // Calling unbind() twice throws rather than clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer holds the activity even if a later
        // step fails.
        this.target = null;

        // After this, handlers such as onLoadError or showTransactions would meet null view fields
        // if they still ran.
        target.progressBar = null;
        target.emptyLinearLayout = null;
        target.errorView = null;
        target.scrollView = null;
        target.transactionLayout = null;
    }
}
