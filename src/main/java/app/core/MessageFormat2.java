package app.core;

/**
 * String helpers for building messages.
 */
public class MessageFormat2 {
    MessageFormat2() {
    }

    /** A sort direction's factor: -1 for a descending one (negative), else 1. */
    public static int sign(int direction) {
        return direction < 0 ? -1 : 1;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** One step of a data-class hash: (acc + value) * multiplier. */
    public static int mixHashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int acc, int multiplier) {
        return mixHashInt(value, acc, multiplier);
    }

    /** The error for an element found where none was expected; the element is named in it. */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator<?> iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }

    public static String format(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** prefix + value (a row's "folder:" key). */
    public static String format(String prefix, String value) {
        return prefix + value;
    }

    /** prefix + value. */
    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    /** prefix + value, the value in any form (a key's "id:" prefix). */
    public static String withPrefix(String prefix, Object value) {
        return prefix + value;
    }

    /** A builder holding the three parts in order. */
    public static StringBuilder newBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String format(int value, String prefix) {
        return withPrefix(value, prefix);
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return mixHashInt(value, acc, multiplier);
    }

    public static int combine(int value, int acc, int multiplier) {
        return mixHashInt(value, acc, multiplier);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder startBuilder(String first, float second, String third, float fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** A builder holding the five parts in order (whole numbers written as such). */
    public static StringBuilder startBuilder(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder startMessage(String first, int second, String third, int fourth, String fifth) {
        return startBuilder(first, second, third, fourth, fifth);
    }

    public static String concat(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String closeWith(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** concat under the name SearchScreenContent's results key calls. */
    public static String format(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /** Closes up to three open groups, innermost first, each as a node group or not. */
    public static void endGroups(ComposerImpl composer, boolean first, boolean second, boolean third) {
        GroupEnds.endNodes(composer, first, second, third);
    }

    /** The start of an index-out-of-bounds message: prefix, index, then infix (the size follows). */
    public static StringBuilder buildOutOfBounds(int index, String prefix, String infix) {
        return new StringBuilder(prefix).append(index).append(infix);
    }

    public static StringBuilder indexMessage(int index, String prefix, String infix) {
        return buildOutOfBounds(index, prefix, infix);
    }
}
