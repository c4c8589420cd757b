/*
 * Holds broker and website office listings with non-null text fields; only the logo and website
 * links may be absent, as parsed URIs.
 */
package com.melrerex.API.models

import android.net.Uri

data class BrokerExplorer(
    val brokers: List<BrokerExplorerItem>,
    val websites: List<BrokerExplorerItem>
) {

    data class BrokerExplorerItem (
        val officeKey: String,
        val officeName: String,
        val officeLogo: Uri?,
        val officeStreetName: String,
        val officeCity: String,
        val officeState: String,
        val officeZip: String,
        val officeWebsite: Uri?
    )
}
