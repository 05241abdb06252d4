package app.core;

// Stand-in for Compose's produceState(initialValue, key1, key2, key3, producer) under the name LyricsVerseLayout calls:
// a remembered state that the producer (handed the state) fills from an effect restarted when a key changes.
public final class RecomposeObserver {
    private RecomposeObserver() {
    }

    public static SettableValue produceState(Object initial, Object key1, Object key2, Object key3, EffectFunction producer, Object composer, int changed) {
        return ProducedStates.produceStateWithKeys(initial, new Object[] {key1, key2, key3}, producer, composer);
    }
}
