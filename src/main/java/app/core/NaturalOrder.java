/*
 * Two shared comparators over Comparable values. Kind 0 orders ascending through
 * obj.compareTo(other), and any other kind orders descending by calling compareTo on the second
 * argument. reverse switches between the two constants.
 */
package app.core;

import java.io.Serializable;

public final class NaturalOrder extends OrderingBase implements Serializable {
    public static final NaturalOrder NATURAL = new NaturalOrder((byte) 0);
    public static final NaturalOrder REVERSE = new NaturalOrder((byte) 1);
    public final byte kind;

    public NaturalOrder(byte kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final OrderingBase reverse() {
        switch (kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object obj, Object other) {
        switch (kind) {
            case 0:
                Comparable comparable1 = (Comparable) obj;
                Comparable comparable2 = (Comparable) other;
                // The getClass calls throw NullPointerException for a null argument before
                // compareTo runs.
                comparable1.getClass();
                comparable2.getClass();
                return comparable1.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) other;
                comparable3.getClass();
                // Only the first argument is checked for null here. The same reference returns 0
                // without calling compareTo. Otherwise compare(1, 2) evaluates 2.compareTo(1) = 1,
                // placing 1 after 2.
                if (comparable3 == comparable4) {
                    return 0;
                } else {
                    return comparable4.compareTo(comparable3);
                }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
