package app.core;

// Stand-in for media3's live playback speed control as its player builder makes it: the live offset error still
// played at unit speed, and the step the target offset grows by after a rebuffer, in microseconds.
public final class SpeedControl {
    public final long maxLiveOffsetErrorUsForUnitSpeed;
    public final long targetLiveOffsetIncrementOnRebufferUs;

    public SpeedControl(long maxLiveOffsetErrorUsForUnitSpeed, long targetLiveOffsetIncrementOnRebufferUs) {
        this.maxLiveOffsetErrorUsForUnitSpeed = maxLiveOffsetErrorUsForUnitSpeed;
        this.targetLiveOffsetIncrementOnRebufferUs = targetLiveOffsetIncrementOnRebufferUs;
    }
}
