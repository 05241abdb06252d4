/*
 * Replays the items of an iterator into a KeySink for a repeating key; the byte kind given at
 * construction turns the behaviour off (0) or on (any other value).
 */
package app.core;

import java.util.Iterator;

public final class RepeatHandler {
    public final byte kind;

    public RepeatHandler(byte b) {
        this.kind = b;
    }

    private final void drainIterator(RepeatKey repeatKey, Iterator it, KeySink keySink) {
    }

    public final void replayKeys(RepeatKey repeatKey, Iterator it, KeySink keySink) {
        switch (this.kind) {
            case 0:
                break;
            default:
                if (repeatKey.repeating) {
                    // Bulk keys on SDK versions above 20 are handed to the sink one item at a time
                    // with the key's name; in every other case the key replays the iterator
                    // itself.
                    if (repeatKey.bulk && ((DeviceInfo) DeviceInfo.CURRENT.get()).sdkVersion > 20) {
                        while (it.hasNext()) {
                            String name = repeatKey.name;
                            keySink.accept(it.next(), name);
                        }
                        break;
                    }
                    repeatKey.replay(it, keySink);
                    break;
                }
                // Keys that are not repeating are only logged, never replayed.
                Logger3.warn("non repeating key");
                break;
        }
    }
}
