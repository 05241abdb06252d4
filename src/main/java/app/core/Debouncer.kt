package app.core

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread once posts have been quiet for [delayMs]. */
class Debouncer(private val delayMs: Long = 250L, private val action: () -> Unit) {
    constructor(action: () -> Unit) : this(250L, action)

    private val handler = Handler(Looper.getMainLooper())
    private val run = Runnable { action() }

    fun post() {
        handler.removeCallbacks(run)
        handler.postDelayed(run, delayMs)
    }
}
