package app.core;

// Stand-in for androidx.compose.runtime's MutableLongState (mutableLongStateOf) under the name the player files
// use: an observable long; reads subscribe the running composition, a changed write recomposes its readers.
public final class UpdatePlaybackState implements MutableState, Clock2 {
    private volatile long value;

    public UpdatePlaybackState(long initial) {
        this.value = initial;
    }

    public long getLong() {
        StateFactory.recordRead(this);
        return value;
    }

    public void setLong(long newValue) {
        if (value != newValue) {
            value = newValue;
            StateFactory.recordWrite(this);
        }
    }

    /** The value, as the seek bar's drawing reads its long states (the tick time among them) by. */
    @Override
    public long now() {
        return getLong();
    }

    @Override
    public void setTime(long time) {
        setLong(time);
    }

    /** setLong under the name the seek bar's gesture body writes it by. */
    public void set(long newValue) {
        setLong(newValue);
    }

    @Override
    public Object getValue() {
        return getLong();
    }

    @Override
    public void setValue(Object newValue) {
        setLong(((Number) newValue).longValue());
    }
}
