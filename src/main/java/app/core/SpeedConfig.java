/*
 * An immutable holder for a float speed plus a start and end index. The values are kept exactly as
 * given, with no checks.
 */
package app.core;

public final class SpeedConfig {
    public final float speed;
    public final int startIndex;
    public final int endIndex;

    public SpeedConfig(float speed, int startIndex, int endIndex) {
        this.speed = speed;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
