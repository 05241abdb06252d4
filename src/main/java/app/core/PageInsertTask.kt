/*
 * Runs one of three jobs chosen by mode, casting the untyped arguments and pool to the types each
 * branch needs. Mode 0 runs PlaylistInsert through DBUtil.performSuspending on the playlist DAO's
 * database. Mode 1 passes the text to PlayerSession.classify. Any other mode animates from 0 to
 * the target that ArtistViewModel.toFloat derives from value.
 */
package app.core

import android.view.textclassifier.TextClassifier
import androidx.room3.util.DBUtil

class PageInsertTask(private val mode: Byte, private val value: Long, private val appContainer: Any?, private val first: Any?, private val second: Any?) {
    suspend fun run(pool: Any?) {
        when (mode) {
            0.toByte() -> {
                val workerManager = appContainer as AppContainer
                val name = first as String
                val connection = second as LocalPlaylist
                val repo = workerManager.trackDao as LibraryRepository
                val dao = repo.playlistDao as PlaylistDao
                val title = name.trim().toString()
                // A blank name such as "   " trims to empty and becomes "Untitled".
                val trimmed = if (title.isEmpty()) "Untitled" else title
                val createdAt = repo.clock.invoke()
                // A description made only of spaces trims to empty and is passed on as null.
                val descTrimmed = connection.description?.let { it.trim().toString() }
                DBUtil.performSuspending(dao.database, false, true, PlaylistInsert(
                    trimmed,
                    if (descTrimmed.isNullOrEmpty()) null else descTrimmed,
                    (createdAt as Number).toLong(),
                    value,
                    null
                ))
            }
            1.toByte() -> {
                (first as PlayerSession).classify(second as CharSequence, value, pool as TextClassifier)
            }
            else -> {
                val target = (first as ArtistViewModel).toFloat(value)
                Animations.animate(0f, target, block = NoticeContentLambda(second as FloatHolder, first, pool as ArtistState, 13))
            }
        }
    }
}
