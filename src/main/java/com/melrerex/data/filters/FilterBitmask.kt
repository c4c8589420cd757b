/*
 * Checks whether one set of search flags, flags2, meets the flags that flags1 asks for, group by
 * group.
 */
package com.melrerex.data.filters

object FilterBitmask {
    fun matchesFlags(flags1: Int, flags2: Int): Boolean {
        val firstFlags = flags1 and (SearchFlag.HoustonOnly.flag + SearchFlag.TexasOnly.flag)
        val agentFlag = flags1 and SearchFlag.AgentOnly.flag
        val customerFlag = flags1 and SearchFlag.CustomerOnly.flag
        val soldFlag = flags1 and SearchFlag.Sold.flag
        // Each group that flags1 sets needs at least one of its bits in flags2, so Houston plus
        // Sold against Texas plus Sold fails, while a flags1 of 0 matches anything.
        return (firstFlags == 0 || flags2.and(firstFlags) != 0) &&
            (agentFlag == 0 || flags2.and(agentFlag) != 0) &&
            (customerFlag == 0 || flags2.and(customerFlag) != 0) &&
            (soldFlag == 0 || flags2.and(soldFlag) != 0) &&
            (flags1 == 0 || flags2.and(flags1) != 0)
    }
}
