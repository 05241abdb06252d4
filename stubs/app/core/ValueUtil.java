package app.core;

// Stand-in for Firestore's value helpers under the name their callers use: whether a value is an array, and a
// value's canonical text (an array as "[a,b]", a value with nothing set as "null").
public final class ValueUtil {
    public static final ValueUtil instance = new ValueUtil();

    private ValueUtil() {
    }

    public static boolean isArray(ProtoValue value) {
        return value != null && value.hasArrayValue();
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
