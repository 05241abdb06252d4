package app.core;

// Stand-in for androidx.compose.animation.core.AnimationVector under the name the vector classes extend: an
// animated value's components, read and written by index.
public abstract class AnimationVectorBase {
    public abstract float get(int index);

    public abstract int size();

    /** A vector of the same size, all zeros. */
    public abstract AnimationVectorBase newZero();

    public abstract void reset();

    public abstract void set(int index, float value);
}
