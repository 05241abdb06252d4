/*
 * Constants: a run of H built by repeat, and that run on two lines.
 */
package app.core;

public abstract class SeparatorText {
    public static final String SEGMENT = StringCheckKt.repeat(10, "H");
    public static final String SEGMENT_PAIR = SeparatorText.SEGMENT + "\n" + SeparatorText.SEGMENT;
}
