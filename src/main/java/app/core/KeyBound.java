/*
 * A bound made of a list of position values, marked inclusive or exclusive. joinPositions and
 * toString both render each value with ValueUtil.canonicalString. The first joins them with
 * commas; the second joins them with " and " and adds the flag. Equality and the hash combine the
 * list with the flag.
 */
package app.core;

import java.util.List;

public final class KeyBound {
    public final boolean inclusive;
    public final List positions;

    public KeyBound(List list, boolean z) {
        this.positions = list;
        this.inclusive = z;
    }

    /**
     * j starts at 1 so that no comma comes before the first value; values a, b, c give "a,b,c",
     * and an empty list gives "".
     */
    public final String joinPositions() {
        StringBuilder sb = new StringBuilder();
        int j = 1;
        for (ProtoValue protoValue : (List<ProtoValue>) this.positions) {
            if (j == 0) {
                sb.append(",");
            }
            sb.append(ValueUtil.canonicalString(protoValue));
            j = 0;
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && KeyBound.class == obj.getClass()) {
            KeyBound keyBound = (KeyBound) obj;
            if (this.inclusive == keyBound.inclusive && this.positions.equals(keyBound.positions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the list's hash plus 31 when inclusive, so two bounds that differ only in
        // the flag hash exactly 31 apart.
        return this.positions.hashCode() + ((this.inclusive ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        // Positions rendering as a and b with inclusive true give "Bound(inclusive=true,
        // position=a and b)".
        StringBuilder sb = new StringBuilder("Bound(inclusive=");
        sb.append(this.inclusive);
        sb.append(", position=");
        int i = 0;
        while (true) {
            List list = this.positions;
            if (i >= list.size()) {
                return sb.append(")").toString();
            }
            if (i > 0) {
                sb.append(" and ");
            }
            sb.append(ValueUtil.canonicalString((ProtoValue) list.get(i)));
            i++;
        }
    }
}
