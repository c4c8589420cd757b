/*
 * Lists the Find a Pro tabs in page order, each with the string resource used as its tab label.
 */
package com.melrerex.ui.findapro

import com.melrerex.androidapp.R

enum class FindAProTab(val titleResId: Int) {
    Agents(R.string.find_a_pro_tab_agents),
    Brokers(R.string.find_a_pro_tab_brokers),
    Affiliates(R.string.find_a_pro_tab_affiliates),
    ;
}
