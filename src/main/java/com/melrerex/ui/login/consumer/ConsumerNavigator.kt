/*
 * Row-selection callbacks; ConsumerFragment implements them for ConsumerItemAdapter.
 */
package com.melrerex.ui.login.consumer

interface ConsumerNavigator {
    fun onTagSelected(tag: String)
    fun onSignUpSelected()
}
