/*
 * Holds the suspended state of PlaybackService.castSourceOf between resumptions. It keeps the
 * state label, the last resume result, and locals the method saves: a track, an iterator and a
 * source string.
 */
package app.core;

import app.aether.player.PlaybackService;

import java.util.Iterator;

/**
 * Coroutine continuation for {@link PlaybackService#castSourceOf}.
 */
public final class CastSourceContinuation extends ContinuationBase {
    public int label;
    public final PlaybackService service;
    public Object result;
    public Track track;
    public Iterator iterator;
    public String source;

    public CastSourceContinuation(PlaybackService service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label, which the Kotlin coroutine state-machine convention uses to
        // mark a resumption, then re-enters castSourceOf with this continuation.
        label |= Integer.MIN_VALUE;
        return service.castSourceOf(null, this);
    }
}
