package com.melrerex.ui.findapro

import res.Strings

/**
 * Declaration order sets the pager tab order and positions.
 */
enum class FindAProTab(val titleResId: Int) {
    Agents(Strings.find_a_pro_tab_agents),
    Brokers(Strings.find_a_pro_tab_brokers),
    Affiliates(Strings.find_a_pro_tab_affiliates),
    ;
}
