package com.melrerex.ui.dashboard

/**
 * Listener interface for handling dashboard interactions.
 */
interface DashboardListener {

    /**
     * Called when the settings menu item is clicked.
     */
    fun onSettingsClicked() {}

    /**
     * Called when the logout menu item is clicked.
     */
    fun onLogoutClicked() {}

    /**
     * Called when a dashboard item is clicked.
     *
     * @param dashboardMenuItem The DashboardItem that was clicked.
     */
    fun onMenuItemClicked(dashboardMenuItem: DashboardItem) {}

    /**
     * Called when the add photo action is clicked.
     */
    fun onAddPhotoClicked() {}

    /**
     * Called when a photo button is clicked in the dashboard.
     *
     * @param photoButton The PhotoButton that was clicked.
     */
    fun onPhotoButtonClicked(photoButton: PhotoButton) {}
}
