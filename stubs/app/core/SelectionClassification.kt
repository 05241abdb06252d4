package app.core

import android.view.textclassifier.TextClassificationManager

// Stand-in for the suspend steps of Compose's text toolbar classification as the left-out RetryLoop calls them on
// its owner (the selection manager stand-in Tracker) and its session.

/** Suspends until the toolbar is first shown. */
suspend fun Tracker.awaitReady() {
    toolbarReady.await()
}

/** Runs task (PageInsertTask kind 1, the classification) with the context's text classifier. */
suspend fun PlayerSession.perform(task: PageInsertTask) {
    task.run(context.getSystemService(TextClassificationManager::class.java)!!.textClassifier)
}
