/*
 * Writes the signed-in user's profile and device details into their Firestore users document and
 * reports whether this succeeded. run returns false without a write when SyncFlags.disabled is set
 * or sign-in yields no user. It reads the existing document only to keep its role, then merges the
 * new fields so other stored fields stay. An optional telemetry event follows the write.
 * Cancellation is rethrown, and any other failure is logged and returned as false.
 */
package app.core

import app.aether.firebase.FirebaseBridge

import com.google.firebase.firestore.SetOptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

import java.util.Locale
import java.util.TimeZone

class UserProfileSync(
    private val uid: String,
    private val nameParam: String,
    private val handleParam: String,
    private val emailParam: String,
    private val photoParam: String?,
    private val ytmSyncParam: Boolean,
    private val playlistCount: Int,
    private val keptTrackCountParam: Int,
    private val bitPerfectParam: Boolean,
)  {
    suspend fun run(): Boolean {
        if (SyncFlags.disabled) return false
        return try {
            val user = FirebaseBridge.ensureSignedIn() ?: return false
            // targetUid always ends up equal to user.uid, because the passed uid is used only when
            // it already matches. Writes therefore always go to the signed-in user's document.
            val targetUid =
                if (uid == user.uid) uid else user.uid
            val db = FirebaseBridge.firestoreDb()
            // A failed read only means the stored role is unknown
            val existingDoc = runCatching {
                db.collection("users").document(targetUid).get().await()
            }.getOrNull()
            // A missing document, a failed read, or an absent or blank role all give "LISTENER".
            // For example, a stored role of "  " becomes LISTENER.
            val existingRole =
                existingDoc?.getString("role")?.takeUnless { it.isBlank() } ?: "LISTENER"
            // Negative counts are clamped to zero (-3 becomes 0), and other values pass through
            // unchanged.
            val p = if (playlistCount < 0) 0 else playlistCount
            val k = if (keptTrackCountParam < 0) 0 else keptTrackCountParam
            // Every string is cut with take, so a 120-character name is stored as its first 100
            // characters, and a null photo becomes an empty string. The same name, handle and
            // photo fill several alias fields. SetOptions.merge leaves fields not listed here
            // untouched.
            db.collection("users")
                .document(targetUid)
                .set(
                    linkedMapOf(
                        "uid" to targetUid,
                        "displayName" to nameParam.take(100),
                        "name" to nameParam.take(100),
                        "ytmName" to nameParam.take(100),
                        "ytmHandle" to handleParam.take(100),
                        "handle" to handleParam.take(100),
                        "email" to emailParam.take(100),
                        "photoURL" to (photoParam ?: "").take(500),
                        "avatarUrl" to (photoParam ?: "").take(500),
                        "ytmPhotoUrl" to (photoParam ?: "").take(500),
                        "role" to existingRole.take(30),
                        "ytmSync" to ytmSyncParam,
                        "ytmLinked" to ytmSyncParam,
                        "googleLinked" to ytmSyncParam,
                        "deviceModel" to android.os.Build.MODEL.take(100),
                        "deviceManufacturer" to
                                android.os.Build.MANUFACTURER.take(100),
                        "deviceBrand" to android.os.Build.BRAND.take(100),
                        "androidVersion" to android.os.Build.VERSION.RELEASE.take(50),
                        "timezone" to TimeZone.getDefault().id.take(100),
                        "locale" to Locale.getDefault().toLanguageTag().take(50),
                        "clientVersion" to
                                FirebaseBridge.appVersion.take(30),
                        "bitPerfectDac" to bitPerfectParam,
                        "playlistCount" to p,
                        "keptTrackCount" to k,
                        "lastSeen" to System.currentTimeMillis(),
                        "status" to "online",
                    ),
                    SetOptions.merge(),
                )
                .await()
                // Runs only after the write has completed. Unlike the document fields, these
                // values are not truncated. A throw here still makes run return false, even though
                // the document was written.
                if (FirebaseBridge.getTelemetryEnabled()) FirebaseBridge.logEvent(
                    "user_profile_sync",
                    mapOf(
                        "user_id" to targetUid,
                        "ytm_linked" to ytmSyncParam.toString(),
                        "ytm_handle" to handleParam,
                        "ytm_name" to nameParam,
                    ),
                )
            true
        } catch (e: CancellationException) {
            // Rethrown so the caller's cancellation propagates instead of being caught by the
            // Throwable branch below and returned as false.
            throw e
        } catch (e: Throwable) {
            android.util.Log.w("FirebaseBridge", "Failed syncing user profile", e)
            false
        }
    }
}
