package app.core

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread once posts have been quiet for 250 ms. */
class Debouncer(private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val run = Runnable { action() }

    fun post() {
        handler.removeCallbacks(run)
        handler.postDelayed(run, 250L)
    }
}
