/*
 * Pairs an ApplicationExitInfo with a reason code narrowed to a byte, so codes outside -128 to 127
 * wrap around.
 */
package app.core;

import android.app.ApplicationExitInfo;

public final class ExitInfoRecord {
    public final byte reason;
    public final ApplicationExitInfo exitInfo;

    public ExitInfoRecord(int exitReason, ApplicationExitInfo exitInfo) {
        this.reason = (byte) exitReason;
        this.exitInfo = exitInfo;
    }
}
