/*
 * Message type with four int fields and one default instance, which is registered with d79 when
 * the class loads; i dispatches on a method number.
 */
package app.core;

import app.core.ke8;
import app.core.pt8;

public final class DataMessage extends d79 {
    private static final DataMessage defaultInstance;
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private byte memoizedIsInitialized = 2;

    static {
        DataMessage dataMessage = new DataMessage();
        defaultInstance = dataMessage;
        d79.g(DataMessage.class, dataMessage);
    }

    @Override
    public final Object i(int method, d79 arg) {
        // Subtracting one maps method 1 to the memoized flag, 3 to the field layout, 4 to a new
        // instance, 5 to a builder and 6 to the default instance.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new DataMessage();
            }
            if (ordinal == 4) {
                return new MessageBuilder(defaultInstance);
            }
            if (ordinal == 5) {
                return defaultInstance;
            }
            // Any other number, such as 2, stores 1 for a non-null arg or 0 for a null one, then
            // returns null.
            memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return new FieldLayout(defaultInstance, "", new Object[]{"", "", ke8.g0, "", "", pt8.F});
    }
}
