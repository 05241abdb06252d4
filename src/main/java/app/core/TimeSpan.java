/*
 * Immutable record of a timestamp, an offset and whether that point is a keyframe.
 */
package app.core;

public final class TimeSpan {

    public final long timeStamp;
    public final long offset;
    public final boolean isKeyframe;

    public TimeSpan(long timeStamp, long offset, boolean isKeyframe) {
        this.timeStamp = timeStamp;
        this.offset = offset;
        this.isKeyframe = isKeyframe;
    }
}
