package app.core;

// Stand-in for Firestore's value helpers under the name their callers use: whether a value is an array, and a
// value's canonical text (an array as "[a,b]", a value with nothing set as "null").
public final class ValueUtil {
    public static final ValueUtil instance = new ValueUtil();

    private ValueUtil() {
    }

    /** The function ReceiverDispatcher kind 6 refers to; no file shows what it makes of two values, nor calls it. */
    public static ProtoValue combine(ProtoValue first, ProtoValue second) {
        throw new UnsupportedOperationException("ValueUtil.combine: no file shows it");
    }

    public static boolean isArray(ProtoValue value) {
        return value != null && value.hasArrayValue();
    }

    /**
     * Firestore's value order over the kinds these values take: a missing value or one with nothing set, then
     * references (by their path's segments), then arrays (element by element, a shorter one first when it is the
     * other's prefix).
     */
    public static int compareValues(ProtoValue first, ProtoValue second) {
        int kind = typeOrder(first);
        int compare = Integer.compare(kind, typeOrder(second));
        if (compare != 0 || kind == 0) {
            return compare;
        }
        if (kind == 1) {
            String[] a = first.path.split("/");
            String[] b = second.path.split("/");
            for (int i = 0; i < Math.min(a.length, b.length); i++) {
                compare = a[i].compareTo(b[i]);
                if (compare != 0) {
                    return compare;
                }
            }
            return Integer.compare(a.length, b.length);
        }
        ArrayValue a = first.getArrayValue();
        ArrayValue b = second.getArrayValue();
        for (int i = 0; i < Math.min(a.getValuesCount(), b.getValuesCount()); i++) {
            compare = compareValues(a.getValues(i), b.getValues(i));
            if (compare != 0) {
                return compare;
            }
        }
        return Integer.compare(a.getValuesCount(), b.getValuesCount());
    }

    private static int typeOrder(ProtoValue value) {
        return value == null || (value.path == null && !value.hasArrayValue()) ? 0 : value.path != null ? 1 : 2;
    }

    public static String canonicalString(ProtoValue value) {
        if (!isArray(value)) {
            return "null";
        }
        StringBuilder text = new StringBuilder("[");
        ArrayValue array = value.getArrayValue();
        for (int i = 0; i < array.getValuesCount(); i++) {
            if (i > 0) {
                text.append(',');
            }
            text.append(canonicalString(array.getValues(i)));
        }
        return text.append(']').toString();
    }
}
