/*
 * Abstract random-access float list over a values array; subclasses supply append and removeAt.
 */
package app.core;

import java.util.RandomAccess;

public abstract class FloatList2 extends AbstractArrayList implements RandomAccess, ListLike {
    public float[] values;

    protected FloatList2() {
        super(false);
    }

    public abstract void append(float value);

    public abstract void removeAt(int index);
}
