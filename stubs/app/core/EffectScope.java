package app.core;

// Stand-in for the CoroutineScope that rememberCoroutineScope hands out, under the name LyricsVerseLayout casts to.
public interface EffectScope extends kotlinx.coroutines.CoroutineScope {
}
