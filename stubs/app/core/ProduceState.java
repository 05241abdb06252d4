package app.core;

import kotlin.jvm.functions.Function2;

// Stand-in for Compose's produceState(initialValue, key1, key2, key3, producer) under the name the player files
// call: a remembered state the producer fills from a coroutine, restarted when a key changes.
public final class ProduceState {
    private ProduceState() {
    }

    public static SettableValue produce(Object initial, Object key1, Object key2, Object key3, Function2 producer, Composer composer,
                                        int changed) {
        return ProducedStates.produceStateWithKeys(initial, key1, java.util.Arrays.asList(key2, key3),
                (state, continuation) -> producer.invoke(state, continuation), composer, changed);
    }
}
