package app.core

import android.os.SystemClock
import app.aether.player.PlaybackService
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * PlayerTask's kind 0, moved here while PlayerTask is left out: the sleep timer's run to its end time. The player
 * fades over the timer's last minute and stops when the time is up, and the timer is then cleared.
 */
suspend fun runSleepTimerFade(service: PlaybackService, endTime: Long?) {
    // With no end time the task only undoes a fade it left behind. The volume goes back to 1 only when sleepFading is
    // not also holding it down.
    if (endTime == null) {
        if (service.sleepTimerFaded) {
            service.sleepTimerFaded = false
            if (!service.sleepFading) service.speaker.volume = 1f
        }
        return
    }
    while (coroutineContext.isActive) {
        val left = endTime - SystemClock.elapsedRealtime()
        if (left <= 0) break
        // Fade out over the last minute. The share of the last minute that is left, from 1 down to 0, is squared, so
        // the volume drops slowly at first and steeply near the end: 30 000 ms left gives 0.5, and t * t gives 0.25.
        if (left <= 60_000L) {
            val t = (left.toFloat() / 60_000f).coerceIn(0f, 1f)
            service.sleepTimerFaded = true
            service.speaker.volume = (t * t).coerceIn(0.001f, 1f)
        } else if (service.sleepTimerFaded) {
            service.sleepTimerFaded = false
            if (!service.sleepFading) service.speaker.volume = 1f
        }
        delay(250L)
    }
    // Reached when the time is up: playback stops, any fade is undone and the timer state is cleared.
    service.speaker.stop()
    if (service.sleepTimerFaded) {
        service.sleepTimerFaded = false
        if (!service.sleepFading) service.speaker.volume = 1f
    }
    SleepTimer.a()
}
