/*
 * Pairs an animation with a start size as a value object, with equality, hashing and a readable
 * form built from both fields.
 */
package app.core;

public final class AnimData {
    public final Animatable2 animation;
    public long startSize;

    public AnimData(Animatable2 animatable2, long j) {
        this.animation = animatable2;
        this.startSize = j;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another AnimData holding the very same animation instance (identity, not
        // equals) and a start size that DelayMarker.areEqual accepts.
        if (this != other && (!(other instanceof AnimData) ||
                this.animation != ((AnimData) other).animation ||
                !DelayMarker.areEqual(this.startSize, ((AnimData) other).startSize))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // startSize is mutable, so changing it after use as a map key changes this hash.
        return Long.hashCode(this.startSize) + (this.animation.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnimData(anim=" + this.animation + ", startSize=" + DelayMarker.format(this.startSize) + ")";
    }
}
