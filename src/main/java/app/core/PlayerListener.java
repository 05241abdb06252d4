package app.core;

/** A listener that FlagSetter hands a flag and its value, IntTripleConsumer three ints, TimeSeekAction a position. */
public interface PlayerListener {
    void applyFlag(int value, boolean flag);

    void onValueChanged(int groupIndex, int itemIndex, int value);

    void seekTo(long positionMs);
}
