package com.melrerex.ui.agent_branded.agent

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

/**
 * Agent screen tabs, each holding its title string resource; declaration order fixes each tab's
 * ordinal.
 */
internal enum class AgentTab(@StringRes val titleResId: Int) {
    List(R.string.agent_tab_list),
    Activities(R.string.agent_tab_activities),
    Requests(R.string.agent_tab_requests)
}
