package com.melrerex.ui.agent_branded

import com.google.gson.Gson
import com.melrerex.API.models.Customer
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.agent_branded.agent.inviteDateComparator
import com.melrerex.ui.agent_branded.agent.lastNameComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The contacts list's sort orders (AbaAgentListViewModel sorts the agent's customers with them), for customers as the
 * API sends them: a connected customer may have no invite date, a contact no last name. Before the mend a missing
 * value compared as "after" in both directions, so the order depended on the order the server sent.
 */
@RunWith(ProcessStartRunner::class)
class CustomerSortRulesTest {

    private val ames = customer("1", "Ames", "2026-12-01 10:00:00")
    private val baker = customer("2", "baker", "2026-12-10 09:00:00")
    private val connected = customer("3", "Cole", null)
    private val noName = customer("4", null, "2026-11-20 08:00:00")

    @Test
    fun `by invite date the newest invite comes first and customers without one last, whatever order they came in`() {
        val expected = listOf("2", "1", "4", "3")
        for (sent in listOf(listOf(connected, ames, noName, baker), listOf(baker, noName, ames, connected))) {
            assertEquals(expected, sent.sortedWith(inviteDateComparator).map { it.userid })
        }
    }

    @Test
    fun `by last name, ignoring case, with customers without one last, whatever order they came in`() {
        val expected = listOf("1", "2", "3", "4")
        for (sent in listOf(listOf(noName, connected, baker, ames), listOf(ames, baker, connected, noName))) {
            assertEquals(expected, sent.sortedWith(lastNameComparator).map { it.userid })
        }
    }

    private fun customer(id: String, lastName: String?, sentDate: String?): Customer = Gson().fromJson(
        "{\"userid\":\"$id\"" + (lastName?.let { ",\"lastname\":\"$it\"" } ?: "") + (sentDate?.let { ",\"sent_date\":\"$it\"" } ?: "") + "}",
        Customer::class.java
    )
}
