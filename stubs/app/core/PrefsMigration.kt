// Stand-in for androidx.datastore's SharedPreferencesMigration as DataStore's migration step (ImportTask kind 0) reads it.
package app.core

import android.content.SharedPreferences

typealias PrefsView = SharedPrefsSource

interface PrefsMigration {
    val prefs: kotlin.Lazy<SharedPreferences>
    val keys: Set<String>?
    suspend fun shouldMigrate(data: Any?): Boolean
    suspend fun migrate(view: PrefsView, data: Any?): Any?
    suspend fun cleanUp()
}
