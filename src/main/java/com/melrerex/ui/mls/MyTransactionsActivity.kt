/*
 * Loads the signed-in agent's transactions from DataRepository and shows them in the
 * PropertyListFragment taken from the layout. The activity acts as that fragment's
 * PropertyListInterface, so the fragment's refresh calls back into loadTransactions, and its
 * multi-choice action mode is routed here. Data is fetched only on first creation. On recreation
 * the activity relies on the fragment's own state.
 */
package com.melrerex.ui.mls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.melrerex.API.models.Property
import com.melrerex.API.response.SearchResponse
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.fragments.PropertyListFragment
import com.melrerex.ui.base.BaseActivity2
import com.melrerex.Utils.RxSchedulers
import com.melrerex.Utils.UserSession
import java.util.ArrayList

class MyTransactionsActivity : BaseActivity2(), PropertyListFragment.PropertyListInterface {

    /**
     * Set once in onCreate from the layout. Every use goes through ?., so if the fragment is
     * absent, the UI updates are simply skipped.
     */
    private var fragment: PropertyListFragment? = null


    private fun loadTransactions() {
        // agentKey is null when UserSession.getUser() returns null, and it is passed on to the repository
        // unchanged.
        val agentKey = UserSession.getUser()?.getAgentKey()
        // bindToLifecycle ends the subscription along with the activity lifecycle, so a late
        // response or error is not delivered after the activity ends.
        DataRepository.getInstance().getMyTransactions(agentKey).toObservable()
            .compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe({ this.onTransactionsLoaded(it) }, { this.onLoadFailed(it) })

    }

    private fun showListings(listings: List<Property>) {
        // A new ArrayList copy is made because setProperties takes an ArrayList, not a read-only
        // List.
        fragment?.setProperties(ArrayList(listings))
        // An empty result shows the empty-state image and texts configured in onCreate, rather
        // than an empty list.
        if (listings.isEmpty()) {
            fragment?.showEmptyState()
        } else {
            fragment?.showListings()
        }
    }

    private fun onTransactionsLoaded(it: SearchResponse) {
        showListings(it.getAllListings())
    }

    private fun onLoadFailed(e: Throwable) {
        fragment?.showError(e)
    }

    /**
     * Called by the fragment through PropertyListInterface; it re-runs the same repository
     * request.
     */
    override fun refresh() {
        loadTransactions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_transactions_activity)

        fragment =
            supportFragmentManager.findFragmentById(R.id.property_list_fragment) as PropertyListFragment?
        fragment?.setHighlightBookmarks(true)
        fragment?.setListInterface(this)
        fragment?.setupMultiChoice()
        fragment?.showEmptyStateViews(
            R.drawable.empty_state_listings, R.string.my_transactions_empty_header,
            R.string.my_transactions_empty_description
        )

        // A null savedInstanceState means first creation, so rotation or other recreation does not
        // trigger a second load.
        if (savedInstanceState == null) {
            loadTransactions()
        }
    }

    override fun onActionModeCreated(mode: ActionMode, menu: Menu) {
    }

    /**
     * Every menu item except share and map is hidden on each prepare. For example, a menu of four
     * items ends with only those two visible.
     */
    override fun onActionModePrepared(mode: ActionMode, menu: Menu) {
        val itemCount = menu.size()
        if (itemCount > 0) {
            for (i in 0..<itemCount) {
                val item = menu.getItem(i)
                item.isVisible = item.getItemId() in intArrayOf(
                    R.id.menu_share,
                    R.id.menu_map
                )
            }
        }
    }

    override fun handleActionItem(
        mode: ActionMode,
        item: MenuItem,
        selectedProperties: ArrayList<Property>
    ): Boolean {
        // Returning false reports that no item was handled here.
        return false
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MyTransactionsActivity::class.java)
        }
    }

}
