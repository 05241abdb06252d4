/*
 * Records a newly polled track in a short history. A repeated track id is ignored. An available
 * track gets its artwork prefetched, and the history is then reset to that one track. An
 * unavailable track is appended, the history is trimmed to its three newest entries, and a
 * follow-up coroutine is launched in the given scope.
 */
package app.core

import android.content.Context

suspend fun pollStatus(
    pH: HistoryList,
    pRawStatus: Track,
    pHttpCode: Int,
    pForceAvailable: Boolean,
    pWizardCheck: Callback,
    pContext: Context,
    pScope: LayoutProvider,
    pHysteresisHolder: ThrottleHolder,
    pRetryLambda: Callback
) {
    val lastAnims = (ArrayUtils.last(pH) as AnimatedState).element
    // Same track id as the newest history entry means nothing changed, so even the throttle holder
    // is left untouched.
    if (LayoutHelper.equalsNullSafe(lastAnims.trackId, pRawStatus.trackId)) return

    val oldThrottle = pHysteresisHolder.getThrottled()
    // Flags a drop: a stored value of 500 and a new code of 200 gives true. The new code is stored
    // either way for the next call.
    val isNowUnavail = pHttpCode < oldThrottle
    pHysteresisHolder.setThrottled(pHttpCode)

    val isReallyAvailable = pForceAvailable || pWizardCheck() as Boolean
    
    if (isReallyAvailable) {
        val art = pRawStatus.artwork.urlForSize(1080)
        if (art != null) {
            if (ImageUtils.getCachedBitmap(pContext, ImageUtils.buildCacheKey(1080, art, null, false)) == null) {
                AppUtils3.withTimeoutOrNull(800L, DatabaseInitializer(pContext, art, null, 3))
            }
        }

        // The retry callback runs only when availability came from the wizard check, not when it
        // was forced.
        if (!pForceAvailable) {
            AppUtils3.withTimeoutOrNull(750L) {
                pRetryLambda()
            }
        }
    } else {
        AppUtils3.withTimeoutOrNull(1800L, Callback3(pContext, pRawStatus, null, 15))
        val added = AnimatedState(pRawStatus, true, isNowUnavail)
        pH.add(added)
        // Keeps only the three newest entries, dropping from the front of the list.
        while (pH.size > 3) {
            pH.removeAt(0)
        }
        Launcher.launch(pScope, null, SyncSuspendLambda2(added, pH, null, 28), 3)
        return
    }

    // The available path ends with a history holding just this track.
    pH.clear()
    pH.add(AnimatedState(pRawStatus, false, false))
}
