package app.core;

// Stand-in for androidx.compose.animation.core.AnimationVector under the name the vector classes extend: an
// animated value's components, read and written by index. It is the ValueVector that AnimationState keeps, so a
// converter's FloatVector2 animates there.
public abstract class AnimationVectorBase extends ValueVector {
    public abstract float get(int index);

    public abstract int size();

    /** A vector of the same size, all zeros. */
    public abstract AnimationVectorBase newZero();

    @Override
    public ValueVector newVector() {
        return newZero();
    }

    public abstract void reset();

    public abstract void set(int index, float value);
}
