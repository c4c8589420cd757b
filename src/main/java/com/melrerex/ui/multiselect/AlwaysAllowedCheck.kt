/*
 * Access check that lets every caller through, whatever the session state.
 */
package com.melrerex.ui.multiselect

internal object AlwaysAllowedCheck : () -> Boolean {
    override fun invoke() = true
}
