/*
 * Satisfied when any child trigger is; onEvent stops forwarding at the first child returning
 * false, so later children miss that event.
 */
package app.trigger

import events.TraceEvent

class CompositeTrigger(private val flows: List<Trigger>) : Trigger {

    override fun isSatisfied(): Boolean = flows.any { it.isSatisfied() }

    override val event: TraceEvent?
        get() = flows.firstOrNull { it.event != null }?.event

    override fun onEvent(event: TraceEvent): Boolean =
        flows.all { it.onEvent(event) }
}
