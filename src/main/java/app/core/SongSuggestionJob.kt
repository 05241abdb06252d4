/*
 * Runs a coroutine body for one track of a playback service that either records the track or
 * appends suggested follow-up tracks to the player's queue. The service supplies env, whose
 * recorder or suggestion source is awaited, and the player, which is changed only when its current
 * item is still this track and repeat is off. Each run goes through create and then invokeSuspend.
 * The started flag lets invokeSuspend tell a first entry from a resumption after the awaited call
 * suspended, when the awaited result arrives as its argument.
 */
package app.core

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.aether.player.PlaybackService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Mode 0 hands the track to the recorder; any other mode tops up the queue with suggestions after it.
public class SongSuggestionJob(
    public val service: PlaybackService,
    public val track: Track,
    completion: Continuation<Any?>?,
    public val mode: Byte
) : SuspendLambdaBase(2, completion),
     Function2<Any?, Any?, Any?> {
    /**
     * Holds the value handed to create; it is cleared just before the awaited call starts.
     */
    public var receiver: Any? = null

    /**
     * False on first entry and true once the awaited call has been started, so a later
     * invokeSuspend treats its argument as that call's result instead of starting it again.
     */
    public var started: Boolean = false

    /**
     * Builds a fresh instance with the same service, track and mode but the new completion, so
     * each launch has its own started state.
     */
    public override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val job = SongSuggestionJob(service, track, completion, mode)
        job.receiver = value
        return job
    }

    /**
     * Creates the job and runs its first step at once with Unit, returning either Unit or
     * COROUTINE_SUSPENDED.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>) as SongSuggestionJob).invokeSuspend(Unit)

    /**
     * Any failure in mode 0 is swallowed, and the method still ends with Unit; in other modes a
     * failure turns into an empty suggestion list, so nothing is queued.
     */
    public override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (mode.toInt() == 0) {
            if (started) {
                if (!started) {
                    Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    ResultChecks.throwOnFailure(o)
                } catch (e: Throwable) {
                    /* ignore */
                }
            } else {
                ResultChecks.throwOnFailure(o)
                try {
                    val env = service.env ?: throw LayoutHelper.throwLateinit("env")
                    val recorder = env.recorder
                    receiver = null
                    started = true
                    // If record suspends, COROUTINE_SUSPENDED is returned and this job is resumed
                    // later through the branch where started is true.
                    if (suspend { recorder.record(track) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    /* ignore */
                }
            }
            return Unit
        }

        val o2: Any? = if (started) {
            if (!started) {
                Logger3.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(o)
                o as List<Track>
            } catch (e: Throwable) {
                FailureResult(e)
            }
        } else {
            ResultChecks.throwOnFailure(o)
            try {
                val env = service.env ?: throw LayoutHelper.throwLateinit("env")
                receiver = null
                started = true
                // A result that is not COROUTINE_SUSPENDED means the suggestions arrived without
                // suspending and are used straight away.
                val r = suspend { env.suggestionsAfter(track) }.startCoroutineUninterceptedOrReturn(this)
                if (r == suspended) {
                    return suspended
                }
                r as List<Track>
            } catch (e: Throwable) {
                FailureResult(e)
            }
        }

        // A FailureResult from either path becomes an empty list, which leaves selected empty and
        // the player untouched.
        var list: List<Track> = if (o2 is FailureResult) emptyList<Track>() else o2 as List<Track>
        var selected: Collection<Track> = emptyList<Track>()

        val player = service.player as ExoPlayer
        val current = player.currentMediaItem
        // Suggestions are queued only while the seed track is still playing, so a user who skipped
        // ahead during the wait gets no additions.
        if (current?.mediaId == track.trackId) {
            player.verifyThread()
            // Zero is the off repeat mode in Media3, so nothing is appended while a track or the
            // list repeats.
            if (player.repeatMode == 0) {
                // Fill the queue up to ten songs ahead of the current one.
                val i1 = 10 - service.songsAhead(player)
                // Example: with 7 songs ahead, i1 is 3 and at most three suggestions are picked;
                // with 10 or more, nothing is added.
                if (i1 > 0) {
                    val queued = ArrayList<Track>()
                    // Every playlist item is collected, including those already played, and items
                    // whose toSong gives null are left out of the duplicate checks.
                    for (idx in 0 until player.mediaItemCount) {
                        val item = player.getMediaItemAt(idx)
                        val t = item.toSong()
                        if (t != null) {
                            queued.add(t)
                        }
                    }
                    val pattern: CompiledPattern = TrackTokens.pattern
                    var i = 1
                    if (track.kind == MediaKind.SONG) {
                        i = 0
                    }
                    if (i1 > 0) {
                        // The pool starts as the queue and grows with each pick, so suggestions
                        // are also checked against earlier picks.
                        val pool = ArrayList<Track>(queued)
                        val map = LinkedHashMap<String, Int>()
                        val set = TrackTokens.tokens(track)
                        val list3 = ArrayList<Track>()
                        val list4 = ArrayList<Track>()
                        for (t in list) {
                            if (t.kind != MediaKind.MUSIC_VIDEO && t.kind != MediaKind.VIDEO) {
                                list4.add(t)
                            }
                        }
                        val list5 = ArrayList<Track>()
                        for (t in list) {
                            if (t.kind == MediaKind.MUSIC_VIDEO || t.kind == MediaKind.VIDEO) {
                                list5.add(t)
                            }
                        }
                        // Prefer suggestions of the same kind as the seed track.
                        if (i != 0 && list5.size >= 3) {
                            list = list5
                        } else if (i == 0 && list4.isNotEmpty()) {
                            list = list4
                        }
                        l6@ for (sz in list) {
                            // Picking stops once i1 tracks have been chosen, even if suggestions
                            // remain.
                            if (list3.size >= i1) {
                                break
                            }
                            if (sz.available) {
                                // Skip tracks already queued or duplicating a queued title with shared tokens.
                                if (pool.isNotEmpty()) {
                                    val size = pool.size
                                    var i2 = 0
                                    while (i2 < size) {
                                        val sz1 = pool[i2]
                                        i2++
                                        if (sz1.trackId == sz.trackId) {
                                            continue@l6
                                        }
                                        val s1 = TrackTokens.normalize(sz1.title)
                                        // Only a pooled track with the same non-empty normalized
                                        // title can reject the candidate here; any other title
                                        // just moves on to the next pooled track.
                                        if (s1.isEmpty() || s1 != TrackTokens.normalize(sz.title)) {
                                            continue
                                        }
                                        val set1 = TrackTokens.tokens(sz1)
                                        val set2 = TrackTokens.tokens(sz)
                                        // With equal titles, a missing token set on either side
                                        // counts as a duplicate, as does any shared token.
                                        if (set1.isEmpty() || set2.isEmpty()) {
                                            continue@l6
                                        }
                                        if (set1 is Collection<*> && set1.isEmpty()) {
                                            continue
                                        }
                                        for (s2 in set1) {
                                            if (set2.contains(s2)) {
                                                continue@l6
                                            }
                                        }
                                    }
                                }
                                // Cap picks per leading token: 4 if it shares a token with the seed track, else 2.
                                val iterable = TrackTokens.tokens(sz)
                                // A candidate without tokens has no leading token and is never
                                // capped.
                                val s1 = iterable.firstOrNull() as String?
                                if (s1 != null) {
                                    // Example: if the seed's tokens include the candidate's, up to
                                    // 4 picks may share that leading token, otherwise the fifth or
                                    // third is skipped.
                                    val limit = if (iterable.any { set.contains(it) }) 4 else 2
                                    var intValue = map[s1] ?: 0
                                    if (intValue >= limit) {
                                        continue
                                    }
                                    intValue++
                                    map[s1] = intValue
                                }
                                pool.add(sz)
                                list3.add(sz)
                            }
                        }
                        selected = list3
                    }
                    if (selected.isNotEmpty()) {
                        val mediaItems = ArrayList<MediaItem>(CollectionUtils.sizeOrDefault(selected, 10))
                        for (t in selected) {
                            mediaItems.add(t.toMediaItem())
                        }
                        // addMediaItems appends the picks after the last item in the playlist, not
                        // directly after the current one.
                        player.addMediaItems(mediaItems)
                    }
                }
            }
        }
        return Unit
    }
}
