/*
 * Keeps the notice list that the UI observes. start runs once: it reads the app version, loads
 * bundled notices, starts the announcement fetcher and registers a Firestore listener that fills
 * pendingNotices. loadVisibleNotices merges the sources under the lock, drops dismissed and
 * version-filtered notices, sorts the rest and publishes them on the main dispatcher.
 */
package app.core

import android.content.Context
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object NotificationStore {
    private const val TAG = "NotificationStore"
    private const val PREFS_NAME = "aether_notification_prefs"
    private const val KEY_DISMISSED_NOTICE_IDS = "dismissed_notice_ids"
    private const val FALLBACK_VERSION_NAME = "3.7.0"
    private const val CLOUD_COLLECTION = "announcements"
    private const val CLOUD_LIMIT = 15L

    /**
     * Connects time out after 4 seconds and reads after 6; the extra interceptor is added only
     * when ContentHosts.fromSettings returns one.
     */
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(4, TimeUnit.SECONDS)
        .readTimeout(6, TimeUnit.SECONDS)
        .applyPinning() // certificate pinning for outgoing requests
        .apply { ContentHosts.fromSettings()?.let { addInterceptor(it) } }
        .build()

    @JvmField internal val announcementsFlow = MutableStateFlow<List<AnnouncementItem>>(emptyList())
    val announcementsFlowPublic: StateFlow<List<AnnouncementItem>> = announcementsFlow.asStateFlow()

    /**
     * Becomes true when a Firestore snapshot arrives and is only ever set to true here.
     */
    private val listenerReadyFlow = MutableStateFlow(false)
    val listenerReady: StateFlow<Boolean> = listenerReadyFlow.asStateFlow()

    @JvmField internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val lock = Mutex()
    private val versionPattern = Regex("v?(\\d+\\.\\d+\\.\\d+)", RegexOption.IGNORE_CASE)

    private var initialized = false
    internal var appVersion = FALLBACK_VERSION_NAME
    internal var bundledNotices: List<AnnouncementItem> = emptyList()
    internal var remoteNotices: List<AnnouncementItem> = emptyList()
    internal var pendingNotices: List<AnnouncementItem> = emptyList()

    /** Dismisses the notices (none when empty), then reads the visible notices again on the store's scope. */
    fun dismissAndReload(context: Context, noticeIds: Set<String>) {
        if (noticeIds.isNotEmpty()) dismissNotices(context, noticeIds)
        scope.launch { loadVisibleNotices(context) }
    }

    @JvmStatic
    fun dismissNotices(context: Context, noticeIds: Set<String>) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Copies the stored set, because the instance that getStringSet returns must not be
        // modified; ids that are already present stay there once.
        val dismissed = prefs.getStringSet(KEY_DISMISSED_NOTICE_IDS, emptySet())
            ?.toMutableSet()
            ?: LinkedHashSet()
        dismissed.addAll(noticeIds)
        prefs.edit()
            .putStringSet(KEY_DISMISSED_NOTICE_IDS, dismissed)
            .apply()
    }

    fun start(context: Context) {
        // Later calls return at once, so the listener and the loaders are set up only on the first
        // call.
        if (initialized) return
        initialized = true

        val appContext = context.applicationContext
        // Missing package info or a blank versionName falls back to FALLBACK_VERSION_NAME.
        appVersion = runCatching {
            @Suppress("DEPRECATION")
            appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        }.getOrNull()?.versionName?.takeIf { !it.isBlank() } ?: FALLBACK_VERSION_NAME

        scope.launch {
            bundledNotices = AssetRepository.loadNotificationsFromAssets(appContext.applicationContext)
            // Bundled notices are shown unfiltered right away, before any dismissal or version
            // check runs.
            announcementsFlow.value = bundledNotices
            // The feeds (cloud rows, announcements, the release bulletin) then take their place.
            AnnouncementFetcher(appContext).fetch()
        }

        runCatching {
            FirebaseFirestore.getInstance()
                .collection(CLOUD_COLLECTION)
                .limit(CLOUD_LIMIT)
                .addSnapshotListener { snapshot, error ->
                    if (error != null || snapshot == null) return@addSnapshotListener
                    // Errors and null snapshots are ignored, documents the parser rejects are
                    // dropped, and at most CLOUD_LIMIT documents are read.
                    val cloudList = snapshot.documents.mapNotNull(AnnouncementParser::parse)
                    scope.launch {
                        pendingNotices = cloudList
                        listenerReadyFlow.value = true
                        loadVisibleNotices(appContext)
                    }
                }
        }.onFailure {
            Log.w(TAG, "Failed initializing Firestore announcements listener", it)
        }

        // This load runs independently of the launch above, so it can publish before the bundled
        // notices have been read.
        scope.launch {
            loadVisibleNotices(appContext)
        }
    }

    suspend fun loadVisibleNotices(context: Context) {
        val visibleNotices = lock.withLock {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val dismissedIds = prefs.getStringSet(KEY_DISMISSED_NOTICE_IDS, emptySet()) ?: emptySet()
            // distinctBy keeps the first occurrence, so for a shared id a pending notice wins over
            // a remote one, and a remote one over a bundled one.
            val notices = (pendingNotices + remoteNotices + bundledNotices)
                .distinctBy(AnnouncementItem::id)

            // Newest createdAt comes first, and equal timestamps fall back to id order.
            notices
                .filterNot { notice -> notice.id in dismissedIds }
                .filter { notice -> isVisibleForCurrentVersion(notice) }
                .sortedWith(
                    compareByDescending<AnnouncementItem> { notice -> notice.createdAt }
                        .thenBy { notice -> notice.id },
                )
        }
        // The flow is written on the main dispatcher after the lock has been released.
        withContext(Dispatchers.Main) {
            announcementsFlow.value = visibleNotices
        }
    }

    // Hides a notice whose version is older than the installed app version.
    private fun isVisibleForCurrentVersion(notice: AnnouncementItem): Boolean {
        // An unparsable app version, a minVersion with no x.y.z match or an unparsable match
        // leaves the notice visible. With app 3.7.0, a minVersion of v3.8.0 or 3.7.0 is shown and
        // 3.6.1 is hidden.
        val appSemVer = SemanticVersion.parse(appVersion) ?: return true
        val targetVersion = versionPattern.find(notice.minVersion)?.groupValues?.get(1) ?: return true
        val minimumSemVer = SemanticVersion.parse(targetVersion) ?: return true
        return minimumSemVer >= appSemVer
    }
}
