/*
 * Wraps Firebase analytics, crash reporting, authentication, App Check, remote config and
 * Firestore in one singleton, so the rest of the app never calls those SDKs directly. init must
 * run first: it sets up each service, records whether App Check was installed, and starts
 * mirroring the signed-in user into currentUser. Every logging method checks the telemetry flag
 * and the environment switch before doing anything, and swallows its own failures. The cloud
 * profile, backup and sign-in calls run their block objects on the IO dispatcher and return
 * whatever those blocks produce.
 */
package app.aether.firebase

import app.core.AppEnvironment
import app.core.CloudBackupDeleteBlock
import app.core.EmailRegisterBlock
import app.core.EmailSignInBlock
import app.core.LibraryBackupBlock
import app.core.ProfileSyncBlock
import app.core.SignInBlock
import app.core.SuspendWorker
import app.core.maskSensitiveErrorMessage
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Firebase integration with opt-in telemetry.
 *
 * Firebase is initialized from the host's google-services configuration. When that
 * fails, the failure is logged and skipped, so builds without it still boot.
 */
object FirebaseBridge {
    private const val TAG = "FirebaseBridge"

    /**
     * Holds the caller's choice already combined with AppEnvironment.telemetryDisabled. The
     * logging methods recheck that switch too, so setting it later stops logging even while this
     * field stays true.
     */
    @Volatile private var telemetryEnabled: Boolean = false
    /**
     * Fallback used when the package reports no version name or a blank one; init overwrites it
     * otherwise.
     */
    @JvmField @Volatile var appVersion: String = "3.7.0"
    private var analytics: FirebaseAnalytics? = null
    private var crashlytics: FirebaseCrashlytics? = null
    private var auth: FirebaseAuth? = null

    /**
     * Public and writable from Java; the auth state listener, getAuth and signOut all write here.
     */
    @JvmField val _currentUser = MutableStateFlow<FirebaseUser?>(null)
    val currentUser: StateFlow<FirebaseUser?> = _currentUser.asStateFlow()
    private val _maintenanceMessage = MutableStateFlow<String?>(null)
    val maintenanceMessage: StateFlow<String?> = _maintenanceMessage.asStateFlow()

    fun init(context: Context, enableTelemetry: Boolean = false) {
        // The environment switch overrides the caller: passing true while telemetryDisabled is set
        // still gives false.
        telemetryEnabled = enableTelemetry && !AppEnvironment.telemetryDisabled
        // Every step shares this one catch, so a throw part way through leaves later fields such
        // as analytics or auth null. The other methods cope with that through null checks or
        // fallbacks.
        Result.runCatching {
            val appContext = context.applicationContext
            FirebaseApp.initializeApp(appContext)
            val versionName = runCatching {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            }.getOrNull()
            appVersion = versionName?.takeIf(String::isNotBlank) ?: "3.7.0"
            // If installing App Check fails, init carries on and records false in
            // AppEnvironment.state.
            val appCheckActive = runCatching {
                FirebaseAppCheck.getInstance().installAppCheckProviderFactory(
                    PlayIntegrityAppCheckProviderFactory.getInstance()
                )
                true
            }.getOrDefault(false)
            AppEnvironment.state.value = AppEnvironment.state.value.copy(appCheckActive = appCheckActive)

            analytics = FirebaseAnalytics.getInstance(appContext).apply {
                setAnalyticsCollectionEnabled(telemetryEnabled)
            }
            crashlytics = FirebaseCrashlytics.getInstance().apply {
                setCrashlyticsCollectionEnabled(telemetryEnabled)
            }
            auth = FirebaseAuth.getInstance().also { firebaseAuth ->
                _currentUser.value = firebaseAuth.currentUser
                // The value is seeded before the listener is added, so collectors see the current
                // user even if no auth change happens afterwards.
                firebaseAuth.addAuthStateListener { changed -> _currentUser.value = changed.currentUser }
            }
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Remote config is fetched at most once an hour.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build()
            )
            // The returned task is not awaited, so init returns before any fetched values are
            // active.
            remoteConfig.fetchAndActivate()
        }.onFailure {
            Log.w(TAG, "Firebase initialization deferred/unavailable", it)
        }
    }

    fun setTelemetryEnabled(enabled: Boolean) {
        // Recomputes the flag and pushes it to both SDKs. If init failed, the null instances are
        // skipped and only the flag changes.
        telemetryEnabled = enabled && !AppEnvironment.telemetryDisabled
        runCatching {
            analytics?.setAnalyticsCollectionEnabled(telemetryEnabled)
            crashlytics?.setCrashlyticsCollectionEnabled(telemetryEnabled)
        }.onFailure { Log.w(TAG, "Failed updating telemetry flag", it) }
    }

    fun logEvent(name: String, params: Map<String, String>? = null) {
        if (!telemetryEnabled || AppEnvironment.telemetryDisabled) return
        // Analytics and Firestore are wrapped separately, so an analytics failure still lets the
        // Firestore event be written.
        runCatching {
            val bundle = Bundle()
            params?.forEach { (k, v) -> bundle.putString(k, v) }
            analytics?.logEvent(name, bundle)
        }
        Result.runCatching {
            // Because runCatching is inline, this return leaves logEvent itself, so nothing is
            // sent to Firestore for a signed-out user.
            val uid = getCurrentUser()?.uid ?: return
            val event = buildMap<String, Any> {
                // Fields are capped to bound document size. A 300-character name keeps 100
                // characters, and a map of 30 params keeps only its first 25 entries in iteration
                // order.
                put("name", name.take(100))
                put("timestamp", System.currentTimeMillis())
                put("deviceModel", Build.MODEL.take(100))
                put("userId", uid.take(128))
                params?.let { p -> put("params", p.entries.take(25).associate { it.key to it.value }) }
            }
            firestoreDb()
                .collection("events")
                .add(event)
        }.onFailure {
            Log.w(TAG, "Failed writing telemetry event $name", it)
        }
    }

    fun logScreen(screen: String) {
        if (!telemetryEnabled || AppEnvironment.telemetryDisabled) return
        runCatching {
            val bundle = Bundle().apply {
                putString("screen_name", screen)
                putString("screen_class", screen)
            }
            analytics?.logEvent("screen_view", bundle)
        }
    }

    @JvmStatic
    fun recordError(tag: String, message: String, throwable: Throwable? = null) {
        if (!telemetryEnabled || AppEnvironment.telemetryDisabled) return
        runCatching {
            // Falls back to the SDK instance when init left crashlytics null; a throw here is
            // swallowed like any other.
            val crash = crashlytics ?: FirebaseCrashlytics.getInstance()
            crash.setCustomKey("tag", tag)
            crash.log("$tag: $message")
            throwable?.let(crash::recordException)
        }
    }

    fun logBreadcrumb(message: String) {
        if (!telemetryEnabled || AppEnvironment.telemetryDisabled) return
        runCatching {
            val crash = crashlytics ?: FirebaseCrashlytics.getInstance()
            // Masking runs before truncation, so the 240-character cap applies to the masked text.
            crash.log(message.maskSensitiveErrorMessage().take(240))
        }
    }

    fun setCustomKey(key: String, value: String) {
        if (!telemetryEnabled || AppEnvironment.telemetryDisabled) return
        runCatching {
            val crash = crashlytics ?: FirebaseCrashlytics.getInstance()
            // The key is cut to 40 characters and the masked value to 100.
            crash.setCustomKey(key.take(40), value.maskSensitiveErrorMessage().take(100))
        }
    }

    fun updateMaintenanceState(message: String?) {
        // Blank input clears the message: "   " becomes null, the same as passing null.
        _maintenanceMessage.value = message?.takeIf(String::isNotBlank)
    }

    fun getTelemetryEnabled(): Boolean = telemetryEnabled

    fun getCurrentUser(): FirebaseUser? = getAuth()?.currentUser

    /**
     * Fetches and caches the auth instance when init did not, and refreshes currentUser at the
     * same time. Returns null if the SDK throws.
     */
    fun getAuth(): FirebaseAuth? =
        auth ?: runCatching { FirebaseAuth.getInstance().also { instance ->
            auth = instance
            _currentUser.value = instance.currentUser
        } }.getOrNull()

    fun firestoreDb(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Packs every profile field into one ProfileSyncBlock and runs it on the IO dispatcher, so a
     * caller on the main thread is not blocked.
     */
    suspend fun syncUserProfile(
        displayName: String = "",
        email: String,
        deviceModel: String = "",
        locale: String = "",
        photoUrl: String? = null,
        telemetryOptIn: Boolean = true,
        libraryCount: Int = 0,
        favoriteCount: Int = 0,
        premium: Boolean = false,
    ) = withContext(
        Dispatchers.IO,
        ProfileSyncBlock(
            displayName, email, deviceModel, locale, photoUrl,
            telemetryOptIn, libraryCount, favoriteCount, premium, null
        )
    )

    suspend fun backupLibrary(uid: String? = null, json: String) =
        withContext(Dispatchers.IO, LibraryBackupBlock(json, null, 2))

    /**
     * The block's result is cast to String?, so a non-string result throws ClassCastException at
     * this call.
     */
    suspend fun restoreLibrary(uid: String? = null) =
        withContext(Dispatchers.IO, SuspendWorker(5, null, null)) as String?

    suspend fun deleteCloudBackup() =
        withContext(Dispatchers.IO, CloudBackupDeleteBlock(2, null))

    suspend fun ensureSignedIn() =
        withContext(Dispatchers.IO, SignInBlock(2, null, 1))

    suspend fun registerWithEmail(email: String, password: String, displayName: String) =
        withContext(Dispatchers.IO, EmailRegisterBlock(email, password, displayName, null))

    suspend fun signInWithEmail(email: String, password: String) =
        withContext(Dispatchers.IO, EmailSignInBlock(email, password, null, 2))

    fun signOut() {
        runCatching {
            // Clears the flow directly as well as through the auth listener, so currentUser reads
            // null as soon as signOut returns. Any throw is swallowed.
            getAuth()?.signOut()
            _currentUser.value = null
        }
    }
}
