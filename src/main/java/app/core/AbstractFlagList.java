/*
 * Abstract random-access list base that adds enabled and position setters; its only constructor
 * passes false to the superclass.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractFlagList extends AbstractArrayList implements RandomAccess, ListLike {
    public abstract void setEnabled(boolean isEnabled);
    public abstract void setPosition(int position);

    protected AbstractFlagList() {
        super(false);
    }
}
