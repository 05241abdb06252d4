/*
 * Wraps another Response2 and shifts it later in time by a fixed offset. Before the offset,
 * valueAt returns its first vector and velocityAt its third. From the offset on, both ask the
 * inner spec for time minus offset, and the duration is the inner duration plus the offset.
 */
package app.core;

public final class OffsetTransition implements Response2 {

    public final Response2 inner;

    public final long offset;

    public OffsetTransition(Response2 inner, long offset) {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final boolean isInfinite() {
        return this.inner.isInfinite();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetTransition)) {
            return false;
        }
        OffsetTransition other = (OffsetTransition) obj;
        return other.offset == this.offset && Equality.equalsNullSafe(other.inner, this.inner);
    }

    @Override
    public final int hashCode() {
        // Mixes 31 times the inner hash with the offset's hash, in line with equals, which
        // compares both.
        return Long.hashCode(this.offset) + (this.inner.hashCode() * 31);
    }

    @Override
    public final AnimationVectorBase valueAt(long time, AnimationVectorBase transition, AnimationVectorBase transition2, AnimationVectorBase transition3) {
        long delay = this.offset;
        // Example: with offset 100, time 250 asks the inner spec for time 150, while time 40
        // returns transition unchanged.
        return time < delay ? transition : this.inner.valueAt(time - delay, transition, transition2, transition3);
    }

    @Override
    public final long durationOf(AnimationVectorBase transition, AnimationVectorBase transition2, AnimationVectorBase transition3) {
        return this.inner.durationOf(transition, transition2, transition3) + this.offset;
    }

    @Override
    public final AnimationVectorBase velocityAt(long time, AnimationVectorBase transition, AnimationVectorBase transition2, AnimationVectorBase transition3) {
        long delay = this.offset;
        return time < delay ? transition3 : this.inner.velocityAt(time - delay, transition, transition2, transition3);
    }
}
