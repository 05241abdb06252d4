package app.core;

/** A listener that FlagSetter hands a flag and its value. */
public interface PlayerListener {
    void applyFlag(int value, boolean flag);
}
