/*
 * Splits a raw long value into its quotient and remainder by ten.
 */
package app.core;

public final class DurationValue2 {

    public static final DurationValue2 INFINITE =
            new DurationValue2(4611686018427387903L, true);

    public final long seconds;
    public final long tenths;

    /**
     * For example, 125 gives seconds 12 and tenths 5, and the boolean is not used.
     */
    public DurationValue2(final long value, final boolean ignored) {
        this.seconds = value / 10L;
        this.tenths = value % 10L;
    }
}
