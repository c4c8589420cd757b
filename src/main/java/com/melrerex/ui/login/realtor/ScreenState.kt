/*
 * Association list screen states: loading, an error with its cause, or the loaded list.
 */
package com.melrerex.ui.login.realtor

sealed class ScreenState {
    object Loading : ScreenState()
    data class Error(val error: Throwable) : ScreenState()
    data class Content(val associations: List<Association>) : ScreenState()
}
