/*
 * Supplies thread-count limits per priority tier by passing fixed base values (200 for high and
 * default, 100 for low) through the injected ExecutorFactory's applyConstraints.
 */
package com.instabug.commons.threading

import com.instabug.library.util.ExecutorFactory

class ThreadLimitPolicy(
    private val limitConstraintApplier: ExecutorFactory
) : CdnFormat {

    override fun highPriorityLimit(): Int =
        limitConstraintApplier.applyConstraints(200)

    override fun defaultLimit(): Int =
        limitConstraintApplier.applyConstraints(200)

    override fun lowPriorityLimit(): Int =
        limitConstraintApplier.applyConstraints(100)
}
