// Stand-in for Compose's produceState(initialValue, key1, key2, producer): a remembered state that the producer fills from a coroutine.
package app.core;

/**
 * produceState with two keys: the state is remembered once with the initial value; the producer runs
 * in a launched effect keyed on key1 and key2 (restarted when either changes) and is handed the state
 * to write as Compose's ProduceStateScope (jc5, over that state).
 */
public final class ProducedStates {
    private ProducedStates() {
    }

    /** produceState(initialValue, key, producer). */
    public static SettableValue produceState(Object initial, Object key, EffectFunction producer, Object composer) {
        return produceStateWithKeys(initial, key, null, producer, composer, 0);
    }

    public static SettableValue produceStateWithKeys(Object initial, Object key1, Object key2, EffectFunction producer,
                                                     Object composer, int changed) {
        return produceStateWithKeys(initial, new Object[] {key1, key2}, producer, composer);
    }

    /**
     * produceState with any number of keys: the effect restarts when one of them changes. Its slots sit in a group of
     * its own, as a composable function's do, so a caller's skipped change check does not shift them.
     */
    static SettableValue produceStateWithKeys(Object initial, Object[] keys, EffectFunction producer, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup("produceState".hashCode());
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = StateFactory.mutableStateOf(initial);
            c.updateRememberedValue(remembered);
        }
        SettableValue state = (SettableValue) remembered;
        EffectFunction block = (scope, continuation) -> producer.invoke(new jc5(state), continuation);
        c.launchedEffect(block, keys);
        c.endReplaceGroup();
        return state;
    }
}
