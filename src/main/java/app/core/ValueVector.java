package app.core;

/**
 * A fixed number of float components that an animation moves (the value converted for animating,
 * or its velocity). AnimationState resets a fresh one to zero and copies a given one through
 * VectorUtils.copyVector.
 */
public abstract class ValueVector {

    /** The number of components. */
    public abstract int size();

    public abstract float get(int index);

    public abstract void set(int index, float value);

    /** A new vector of the same size, all components zero. */
    public abstract ValueVector newVector();

    /** Sets every component to zero. */
    public void reset() {
        for (int i = 0; i < size(); i++) {
            set(i, 0f);
        }
    }
}
