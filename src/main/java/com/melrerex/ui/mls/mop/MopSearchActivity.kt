/*
 * Searches pages by text and shows the user's page history when the query is empty, then opens a
 * chosen page as a native screen or in a Custom Tab. Everything depends on the MOP ACL. History is
 * loaded first, and its key is required before any search request is made. Typing feeds a
 * debounced, trimmed query stream into search, while each raw keystroke disposes the running
 * search. The fields history and pages are written by the load callbacks. renderResults is the
 * only place the adapter list is submitted: search results when the query is non-empty, history
 * pages otherwise.
 */
package com.melrerex.ui.mls.mop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.MopHistory
import com.melrerex.API.models.MopPage
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.ui.agent_branded.CustomerListActivity
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.cma.new_cma.NewCmaActivity
import com.melrerex.ui.find_a_pro.FindAProActivity
import com.melrerex.ui.home.notifications.NotificationsCenterActivity
import com.melrerex.ui.leads.LeadsActivity
import com.melrerex.ui.mls.forms.FormsActivity
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import com.melrerex.ViewUtils
import com.melrerex.Utils.RxSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.instabug.apm.sc1
import com.melrerex.Utils.UserSession
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotterknife.bindView
import timber.log.Timber

class MopSearchActivity : BaseActivity(), MopAdapter.MopAdapterListener {

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val queryText: EditText by bindView(R.id.address_text)

    private val clearButton: ImageView by bindView(R.id.clear_button)

    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    /**
     * Stays null when the ACL check in onCreate returns early, which is why every use goes through
     * ?.
     */
    private var adapter: MopAdapter? = null
    /**
     * Null until the history load succeeds. Its key gates search, and its pages fill the list for
     * an empty query.
     */
    private var history: MopHistory? = null
    /**
     * Holds the latest search results and is reset to empty whenever search falls back to the
     * history view.
     */
    private var pages: List<MopPage> = emptyList()

    private var historySubscription: Disposable? = null
    /**
     * Both are disposed in onStop. onStart reloads history if it has not loaded yet, but does not
     * restart a search.
     */
    private var searchSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mop_search_activity)


        // Without the MOP ACL, nothing below is wired up: no text listeners, no adapter and no
        // history load. onResume then calls UserSession.showAclDialogThen with a callback that finishes the activity.
        if (!UserSession.hasAcl(UserAcl.MOP)) {
            return
        }

        toolbar.setNavigationOnClickListener { onBackClicked(it) }

        // doOnNext runs on every edit before the debounce, so an in-flight search is dropped at
        // once. For example, typing "ab" within 200 ms emits only "ab". Because of trim plus
        // distinctUntilChanged, a follow-up "ab " emits nothing.
        queryText.textChanges()
            .doOnNext { query: CharSequence -> cancelPendingSearch(query) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .map(CharSequence::trim)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                { query: CharSequence -> onDebouncedQueryChanged(query) },
                Timber.Forest::e
            )
        // This second stream is not debounced, so the clear button follows each edit immediately.
        queryText.afterTextChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                { textChangeEvent: TextViewAfterTextChangeEvent -> updateClearButtonVisibility(textChangeEvent) },
                Timber.Forest::e
            )

        clearButton.setOnClickListener { onClearClicked(it) }

        recyclerView.itemAnimator = null
        adapter = MopAdapter(this, this)
        recyclerView.adapter = adapter

        // Load history
        loadHistory()
    }

    private fun loadHistory() {
        // A one-minute timeout surfaces as an error in onHistoryLoadFailed, which leaves history
        // null.
        historySubscription = DataRepository.getInstance().getMopHistory()
            .timeout(1, TimeUnit.MINUTES)
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe(
                { history: MopHistory -> onHistoryLoaded(history) },
                { e: Throwable -> onHistoryLoadFailed(e) })
    }

    override fun onResume() {
        super.onResume()

        if (!UserSession.hasAcl(UserAcl.MOP)) {
            UserSession.showAclDialogThen(
                this,
                UserAcl.MOP,
                Runnable { this.finishActivity() })
        }
    }

    override fun onStart() {
        super.onStart()
        // A reload happens only when a previous load was disposed, for example by onStop, before
        // history arrived. A null subscription, as when the ACL is missing, skips the reload.
        if (history == null && historySubscription?.isDisposed == true) {
            loadHistory()
        }
        queryText.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            queryText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onStop() {
        super.onStop()
        // Disposing the history load here is what onStart's isDisposed check detects.
        ViewUtils.dispose(historySubscription)
        ViewUtils.dispose(searchSubscription)
        hideKeyboard(queryText)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun cancelPendingSearch(query: CharSequence) {
        ViewUtils.dispose(searchSubscription)
    }

    private fun onDebouncedQueryChanged(query: CharSequence) {
        // The query is already trimmed, so whitespace-only input arrives empty and falls back to
        // the history view.
        if (query.length >= 1) {
            search(query)
        } else {
            search(null)
        }
    }

    private fun updateClearButtonVisibility(textChangeEvent: TextViewAfterTextChangeEvent) {
        val query: CharSequence? = textChangeEvent.editable
        // A null or empty editable hides the clear button.
        ViewUtils.setVisible(clearButton, query != null && query.length > 0)
    }

    private fun onClearClicked(v: View) {
        // Clearing the text also feeds the debounced stream. The direct search(null) shows history
        // right away, without waiting 200 ms.
        queryText.setText(null)
        search(null)
    }

    private fun onHistoryLoaded(history: MopHistory) {
        this.history = history
        // The empty-query branch of renderResults renders the history pages.
        renderResults("")
    }

    private fun onHistoryLoadFailed(e: Throwable) {
        Toast.makeText(
            this,
            AppUtils.getErrorMessage(e, getString(R.string.mop_search_activity_load_error)),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun finishActivity() {
        finish()
    }

    private fun renderResults(query: String) {
        adapter?.setQuery(query)

        if (query.length > 0) {
            // In search mode, each result page becomes one sc1.b entry, in server order.
            val items: MutableList<sc1?> = pages.map { sc1.b(it) }.toMutableList()
            adapter?.submitList(items)
        } else {
            // A null history or an empty or null page list both produce an empty adapter list.
            if (history?.pages.isNullOrEmpty()) {
                adapter?.submitList(emptyList())
            } else {
                val items: MutableList<sc1?> = mutableListOf()
                // sc1.a goes first, followed by one sc1.b entry per history page, in order.
                items.add(sc1.a)

                history?.pages?.forEach { items.add(sc1.b(it)) }
                adapter?.submitList(items)
            }
        }
    }

    private fun search(query: CharSequence?) {
        // Disposing first keeps an older response from overwriting the results of a newer query.
        ViewUtils.dispose(searchSubscription)

        // Without a non-empty history key, no request is made; for example, when history has not
        // loaded, the list ends up empty.
        if (query != null && !history?.key.isNullOrEmpty()) {
            searchSubscription = DataRepository.getInstance()
                .searchMopPages(
                    history?.key,
                    query.toString()
                )
                .timeout(1, TimeUnit.MINUTES)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                    { response -> this.onSearchResults(query, response) },
                    { e -> this.onSearchFailed(e) }
                )
        } else {
            pages = emptyList()
            renderResults("")
        }
    }

    private fun onSearchResults(query: CharSequence, pages: List<MopPage>) {
        // Results are stored before rendering so that renderResults reads them. The adapter also
        // receives the query that produced them.
        this.pages = pages
        renderResults(query.toString())
    }

    private fun onSearchFailed(e: Throwable) {
        Toast.makeText(
            this,
            AppUtils.getErrorMessage(e, getString(R.string.mop_search_activity_load_error)),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun onPageSelected(page: MopPage) {
        hideKeyboard(queryText)

        // These ids open native screens. Id 284 also needs the BrandedApp ACL, and calls UserSession.showAclDialog
        // without it. Any other page opens page.url in a CustomTabsIntent built with R.color.blue.
        if (page.id == 11) {
            startActivity(Intent(this, LeadsActivity::class.java))
        } else if (page.id == 244) {
            startActivity(NewCmaActivity.createIntent(this))
        } else if (page.id == 284) {
            if (UserSession.hasAcl(UserAcl.BrandedApp)) {
                startActivity(Intent(this, CustomerListActivity::class.java))
            } else UserSession.showAclDialog(
                this,
                UserAcl.BrandedApp
            )
        } else if (page.id == 303) {
            startActivity(NotificationsCenterActivity.createIntent(this))
        } else if (page.id in intArrayOf(367, 368, 404, 447)) {
            startActivity(FindAProActivity.createIntent(this))
        } else if (page.id == 400) {
            startActivity(Intent(this, FormsActivity::class.java))
        } else {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.blue))
            builder.build().launchUrl(this, page.url)
        }
    }

    companion object {

        /**
         * Builds a plain Intent with no extras.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MopSearchActivity::class.java)
        }
    }

}
