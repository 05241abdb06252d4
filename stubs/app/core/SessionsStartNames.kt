// Stand-ins for Firebase Sessions' start (FirebaseSessions' init, SuspendWorker kind 6): its settings, its subscriber
// registry and its app's lifecycle listener. Firebase Sessions is not served here; nothing registers a subscriber.
package app.core

interface SessionsStarter {
    val settings: SessionsSettings
    val app: SessionsApp
}

interface SessionsSettings {
    val local: SessionsSettingsProvider
    val remote: SessionsSettingsProvider
    suspend fun update()
}

interface SessionsSettingsProvider {
    fun sessionEnabled(): Boolean?
}

interface SessionsApp {
    val lifecycleListeners: MutableList<AppLifecycleCallback>
    fun checkNotDeleted()
}

interface SessionSubscriber {
    fun isEnabled(): Boolean
}

class SubscriberEntry(val subscriber: SessionSubscriber)

object SubscriberRegistry {
    private val subscribers = HashMap<String, SubscriberEntry>()

    fun registeredSubscribers(): Map<String, SubscriberEntry> = subscribers
}

/** The app's background-state listener (kind 7); no file shows its body. */
class AppLifecycleCallback(private val kind: Int)
