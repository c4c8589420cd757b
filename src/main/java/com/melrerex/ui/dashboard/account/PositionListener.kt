/*
 * Callback with one method that reports a selected position; as a fun interface, it can be given
 * as a lambda.
 */
package com.melrerex.ui.dashboard.account

fun interface PositionListener {
    fun onPositionSelected(position: Int)
}
