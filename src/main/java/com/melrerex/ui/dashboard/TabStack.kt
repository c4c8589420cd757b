/*
 * Tracks the order of visited dashboard tabs, and the last entry is the current tab. Each change
 * made by push, goBack or restore is sent to the listener as ordinals joined by '|', which is the
 * form restore parses back. goBack never removes the final entry.
 */
package com.melrerex.ui.dashboard

class TabStack {

    private var listener: ((String) -> Unit)? = null
    private val rootTab = DashboardTab.SEARCH
    private var tabs = mutableListOf(rootTab)

    val currentTab: DashboardTab
        get() = tabs.last()

    fun getTabs(): List<DashboardTab> {
        return tabs
    }

    fun setTabs(tabs: MutableList<DashboardTab>) {
        this.tabs = tabs
    }

    fun canGoBack(): Boolean {
        return tabs.size > 1
    }

    fun goBack(): Boolean {
        return if (tabs.size > 1) {
            tabs.removeAt(tabs.size - 1)
            notifyListener()
            true
        } else {
            false
        }
    }

    fun restore(name: String?) {
        name?.run {
            tabs = split("|").map { DashboardTab.entries[it.toInt()] }.toMutableList()
            notifyListener()
        }
    }

    fun push(tab: DashboardTab) {
        // Pushing SEARCH resets the stack, and any other tab moves to the top: with [SEARCH,
        // FAVORITES, EXPLORE], pushing FAVORITES gives [SEARCH, EXPLORE, FAVORITES].
        if (tab == rootTab) tabs.clear() else tabs.remove(tab)
        if (tabs.isEmpty() || tabs.last() != tab) {
            tabs.add(tab)
        }
        if (tabs[0] != rootTab) {
            tabs.add(0, rootTab)
        }
        notifyListener()
    }

    fun getListener(): ((String) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    private fun notifyListener() {
        val ids = tabs.joinToString("|") { it.ordinal.toString() }
        listener?.invoke(ids)
    }
}
