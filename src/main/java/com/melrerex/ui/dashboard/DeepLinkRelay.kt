package com.melrerex.ui.dashboard

import com.jakewharton.rxrelay3.BehaviorRelay
import com.melrerex.API.models.HarDeepLink
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the latest deep link until a screen handles it. DashboardActivity posts the link it was
 * started with; the dashboard and the search screens observe it while resumed and reset it once
 * handled, so a link is not replayed on the next resume.
 */
object DeepLinkRelay {
    private val relay: BehaviorRelay<HarDeepLink> = BehaviorRelay.createDefault(HarDeepLink.Null)

    fun post(deepLink: HarDeepLink) = relay.accept(deepLink)

    fun observe(): Observable<HarDeepLink> = relay.hide()

    fun reset() = relay.accept(HarDeepLink.Null)
}

/**
 * Hands a deep link to the dashboard, as DeepLinkRelay.post.
 */
object DeepLinkDispatcher {
    fun dispatch(deepLink: HarDeepLink) = DeepLinkRelay.post(deepLink)
}
