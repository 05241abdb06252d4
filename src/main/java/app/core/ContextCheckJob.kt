/*
 * Suspends until NotificationStore has loaded the visible notices for the given context.
 */
package app.core

import android.content.Context

private suspend fun contextCheckJob(context: Context) {
    NotificationStore.loadVisibleNotices(context)
}
