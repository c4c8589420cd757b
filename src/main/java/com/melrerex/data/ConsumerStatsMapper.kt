/*
 * Converts a ConsumerStatsContainer into ConsumerStats through the container's toConsumerStats,
 * usable directly as an RxJava map function.
 */
package com.melrerex.data

import com.melrerex.API.models.ConsumerStats
import com.melrerex.API.models.ConsumerStatsContainer
import io.reactivex.rxjava3.functions.Function

object ConsumerStatsMapper : Function<ConsumerStatsContainer, ConsumerStats> {
    fun map(container: ConsumerStatsContainer): ConsumerStats {
        return container.toConsumerStats()
    }

    override fun apply(t: ConsumerStatsContainer): ConsumerStats {
        return map(t)
    }
}
