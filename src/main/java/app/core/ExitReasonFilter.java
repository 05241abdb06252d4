/*
 * Predicate over ApplicationExitInfo records whose kind byte picks one of three exit patterns to
 * match.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.function.Predicate;

public final class ExitReasonFilter implements Predicate {
    public final byte kind;

    public ExitReasonFilter(byte b) {
        this.kind = b;
    }

    /** Build.VERSION.SDK_INT_FULL, a field of API 36; the build compiles against SDK 35. */
    private static int sdkIntFull() {
        try {
            return Build.VERSION.class.getField("SDK_INT_FULL").getInt(null);
        } catch (ReflectiveOperationException e) {
            return Build.VERSION.SDK_INT * 100000;
        }
    }

    @Override
    public final boolean test(Object o) {
        boolean hasOom = false;
        ApplicationExitInfo info = (ApplicationExitInfo) o;
        byte kind = this.kind;
        switch (kind) {
            case 0:
                // Reason 6 is ApplicationExitInfo.REASON_ANR.
                return info.getReason() == 6;
            case 1: {
                int sdk = Build.VERSION.SDK_INT;
                // Below API 36 the scaled value is at most 3,500,000, so reason 17 counts only
                // when SDK_INT_FULL reaches 3,700,002; the reflection fallback for 36 gives
                // 3,600,000 and also fails.
                boolean lateReasonMatch = (sdk < 36 ? sdk * 100000 : sdkIntFull()) >= 3700002 && info.getReason() == 17;
                // Reason 13, REASON_OTHER, matches only when its description contains
                // "MemoryLimiter:AnonSwap".
                return info.getReason() == 13 && info.getDescription() != null && info.getDescription().contains("MemoryLimiter:AnonSwap") || lateReasonMatch;
            }
            default:
                // A crash, reason 4, matches only when the process state summary equals "OOM, Java
                // Heap" encoded in the platform default charset.
                if (info.getReason() == 4 && info.getProcessStateSummary() != null && info.getProcessStateSummary().length != 0 && Arrays.equals(info.getProcessStateSummary(), "OOM, Java Heap".getBytes())) {
                    hasOom = true;
                }
                return hasOom;
        }
    }
}
