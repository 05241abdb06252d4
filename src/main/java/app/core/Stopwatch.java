/*
 * Measures time since start() with System.nanoTime and formats it in the largest unit that fits,
 * to four significant digits; a stopwatch that is not running reports zero.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public boolean running;
    public long startNanos;

    public final long elapsedNanos() {
        return running ? System.nanoTime() - startNanos : 0;
    }

    public final void start() {
        // Starting twice fails the state check instead of silently resetting the start time.
        AssertUtils.checkState("This stopwatch is already running.", !running);
        running = true;
        startNanos = System.nanoTime();
    }

    @Override
    public final String toString() {
        long elapsed = running ? System.nanoTime() - startNanos : 0;

        TimeUnit unit;
        // Units are tried from days down, and the first one with at least one whole unit wins: 90
        // s is 90,000,000,000 ns, which is under an hour but one whole minute, so MINUTES.
        if (elapsed / 86400000000000L > 0) {
            unit = TimeUnit.DAYS;
        } else if (elapsed / 3600000000000L > 0) {
            unit = TimeUnit.HOURS;
        } else if (elapsed / 60000000000L > 0) {
            unit = TimeUnit.MINUTES;
        } else if (elapsed / 1000000000L > 0) {
            unit = TimeUnit.SECONDS;
        } else if (elapsed / 1000000L > 0) {
            unit = TimeUnit.MILLISECONDS;
        } else if (elapsed / 1000L > 0) {
            unit = TimeUnit.MICROSECONDS;
        } else {
            unit = TimeUnit.NANOSECONDS;
        }

        // Continuing that example, 90e9 / 60e9 gives 1.5, which is formatted as 1.500 min.
        double value = (double) elapsed / TimeUnit.NANOSECONDS.convert(1L, unit);
        // Locale.ROOT keeps the decimal point a dot whatever the device locale.
        String formatted = String.format(Locale.ROOT, "%.4g", value);
        StringBuilder sb = new StringBuilder(formatted).append(" ");
        String suffix;
        switch (unit) {
            case NANOSECONDS:  suffix = "ns"; break;
            case MICROSECONDS: suffix = "\u03bcs"; break;
            case MILLISECONDS: suffix = "ms"; break;
            case SECONDS:      suffix = "s"; break;
            case MINUTES:      suffix = "min"; break;
            case HOURS:        suffix = "h"; break;
            case DAYS:         suffix = "d"; break;
            default:
                FailureUtils.unreachable();
                return null;
        }
        sb.append(suffix);
        return sb.toString();
    }
}
