/*
 * Defines the closed set of events carried on the event bus, each tagged with a string name.
 * Grouped start and end events share one name through their parent class, so receivers must tell
 * them apart by type rather than by name. A few events carry a payload such as a response string,
 * a screen name, session data or a mode map.
 */
package app.events

internal sealed class Event(val name: String) {
    sealed class SessionEvent : Event("session") {
        object SessionStartEvent : SessionEvent()
        object SessionEndEvent : SessionEvent()
    }

    sealed class V3SessionEvent : Event("v3_session") {
        object V3SessionStartEvent : V3SessionEvent()
        class V3SessionDataEvent(val timestamp: Long, val sessionId: String, val sessionNumber: Int) : V3SessionEvent()
        object V3SessionEndEvent : V3SessionEvent()
    }

    sealed class UserEvent : Event("user") {
        object UserStartEvent : UserEvent()
        object UserEndEvent : UserEvent()
    }

    sealed class FeaturesEvent : Event("features") {
        object FeaturesStartEvent : FeaturesEvent()
        object FeaturesEndEvent : FeaturesEvent()
    }

    object NetworkEvent : Event("network")
    object ForegroundStatusEvent : Event("foreground_status")
    object CacheDumpEvent : Event("cache_dump")
    object OsVersionEvent : Event("os_version")
    object AppTokenEvent : Event("app_token")
    object SdkVersionEvent : Event("sdk_version")
    object CrossPlatformCrashedEvent : Event("cross_platform_crashed")
    object EncryptionStateEvent : Event("encryption_state")
    /**
     * Its name is camel case, unlike the snake case names of the other events.
     */
    class FeaturesFetchedEvent(val response: String) : Event("featuresFetched")
    class ReproStateEvent(val modesMap: Map<Int, Int>) : Event("repro_state")
    object CodepushVersionEvent : Event("codepush_version")
    class CrossPlatformScreenChangedEvent(val screenName: String) :
        Event("cross_platform_state_screen_changed")
}
