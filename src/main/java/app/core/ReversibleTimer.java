/*
 * Presents the owner's timer with its forward and reverse sides crossed over, unless owner.swapped
 * is true, in which case calls pass straight through. Getters always delegate. A scale or
 * translate call on the forward side takes effect only while primaryVolumeFlag is set, and one on
 * the reverse side only while secondaryVolumeFlag is set; otherwise the call does nothing.
 */
package app.core;

public final class ReversibleTimer implements TimerControl {
    public final AutomixEngine owner;

    public ReversibleTimer(AutomixEngine owner) {
        this.owner = owner;
    }

    @Override
    public final long getForwardTime() {
        // When not swapped, the forward time reported is the timer's reverse time.
        return this.owner.swapped ? this.owner.timer.getForwardTime() :
                this.owner.timer.getReverseTime();
    }

    @Override
    public final void scaleForward(float value, float frames) {
        // Gated on the forward side's flag, whichever timer side it ends up on.
        if (this.owner.primaryVolumeFlag) {
            if (this.owner.swapped) {
                this.owner.timer.scaleForward(value, frames);
            } else {
                this.owner.timer.scaleReverse(value, frames);
            }
        }
    }

    @Override
    public final long getReverseTime() {
        return this.owner.swapped ? this.owner.timer.getReverseTime() :
                this.owner.timer.getForwardTime();
    }

    @Override
    public final void scaleReverse(float value, float frames) {
        // Gated on the reverse side's flag; when not swapped, the timer's forward side is scaled.
        if (this.owner.secondaryVolumeFlag) {
            if (this.owner.swapped) {
                this.owner.timer.scaleReverse(value, frames);
            } else {
                this.owner.timer.scaleForward(value, frames);
            }
        }
    }

    @Override
    public final void translateForward(float offset, float start, float end) {
        if (this.owner.primaryVolumeFlag) {
            if (this.owner.swapped) {
                this.owner.timer.translateForward(offset, start, end);
            } else {
                this.owner.timer.translateReverse(offset, start, end);
            }
        }
    }

    /** The reverse side's translation, passed as scaleReverse passes its scale. */
    @Override
    public final void translateReverse(float offset, float start, float end) {
        if (this.owner.secondaryVolumeFlag) {
            if (this.owner.swapped) {
                this.owner.timer.translateReverse(offset, start, end);
            } else {
                this.owner.timer.translateForward(offset, start, end);
            }
        }
    }
}
