package app.core;

import java.util.Iterator;

/** A key that may stand for several values: RepeatHandler replays them into a KeySink under its name. */
public final class RepeatKey {
    public final String name;
    public final boolean repeating;
    public final boolean bulk;

    public RepeatKey(String name, boolean repeating, boolean bulk) {
        this.name = name;
        this.repeating = repeating;
        this.bulk = bulk;
    }

    /** Hands the values to the sink one at a time under this key's name. */
    public void replay(Iterator values, KeySink sink) {
        while (values.hasNext()) {
            sink.accept(values.next(), name);
        }
    }
}
