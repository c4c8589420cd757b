/*
 * Data for an agent business card; the agent photo and QR code links may be null.
 */
package com.melrerex.ui.dashboard.account

import android.net.Uri

data class BusinessCardState(
    val agentPhoto: Uri?,
    val agentName: String,
    val brokerName: String,
    val rating: Float,
    val isPlatinum: Boolean,
    val qrCodeUrl: Uri?
)
