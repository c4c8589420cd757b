/*
 * Enumerates dashboard tabs, each with a back-stack name from its constant.
 */
package com.melrerex.ui.dashboard

enum class DashboardTab {
    SEARCH, FAVORITES, NOTIFICATIONS, EXPLORE, ACCOUNT;

    val backStackName: String = "dashboard_tab_$name"
}
