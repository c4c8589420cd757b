/*
 * Rx mapping function that pairs the one event given at construction with each token passed to
 * apply, so both reach a subscriber together.
 */
package com.melrerex.ui.liveevents.showings_list

import com.melrerex.ui.liveevents.LiveEventToken
import com.melrerex.ui.liveevents.TestLiveEvent
import io.reactivex.rxjava3.functions.Function

internal class EventTokenPairer(
    private val event: TestLiveEvent,
) : Function<LiveEventToken, Pair<TestLiveEvent, LiveEventToken>> {

    override fun apply(token: LiveEventToken): Pair<TestLiveEvent, LiveEventToken> {
        return Pair(event, token)
    }
}
