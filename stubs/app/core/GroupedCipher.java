package app.core;

import kotlin.coroutines.Continuation;

// Stand-in for the suspend function whose frame SyncContinuation is (decryptOne(long, value), keeping a block and
// flags across its suspension); no file shows its body or calls it, so it throws.
public final class GroupedCipher {
    private GroupedCipher() {
    }

    public static Object decryptOne(long value, Object input, Continuation continuation) {
        throw new UnsupportedOperationException("GroupedCipher.decryptOne is in no file");
    }
}
