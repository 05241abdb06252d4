package app.core;

/**
 * An int state as ReportPage holds it (IntStateHolder is one): its row limit, and the count of the page's "Load Remaining
 * Songs" requests, which SongListLambda kind 2 hands its button as the loader: invoked, it counts one more request.
 */
public interface NumberStateValue extends MutableIntState, StateValue, SongLoader {
    @Override
    default Object getValue() {
        return getIntValue();
    }

    @Override
    default Object invoke() {
        setIntValue(getIntValue() + 1);
        return UnitValue.INSTANCE;
    }
}
