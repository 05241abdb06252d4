/*
 * Builds one string from a list by appending a prefix, then the items with separators between
 * them, then a postfix, all into a single StringBuilder. The flags word swaps caller arguments for
 * defaults. fail always throws UnsupportedOperationException carrying the message.
 */
package app.core;

import java.util.List;

public abstract class TextJoinKt {
    // Bits of flags select the defaults: 1 separator, 2 no prefix, 4 custom postfix, 32 no transform.
    public static String joinToString(int flags, UnaryFunction transform, String separator, List items) {
        String postfix = "";
        String prefix;
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        prefix = (flags & 2) != 0 ? "" : "[\n\t";
        // With bit 4 clear the postfix is a newline and closing bracket; with bit 4 set it stays
        // empty.
        if ((flags & 4) == 0) {
            postfix = "\n]";
        }
        if ((flags & 32) != 0) {
            transform = null;
        }

        StringBuilder builder = new StringBuilder();

        builder.append((CharSequence) prefix);
        int size = items.size();
        int count = 0;
        // Example: flags 33 with items "a", 'b' and 7 give "[\n\ta, b, 7\n]"; a separator goes
        // before every item except the first.
        for (int index = 0; index < size; index++) {
            Object item = items.get(index);
            ++count;
            if (count > 1) {
                builder.append((CharSequence) separator);
            }

            if (transform != null) {
                builder.append((CharSequence) transform.invoke(item));
            } else if (item == null || item instanceof CharSequence) {
                // A null item appends the text null, as StringBuilder does for a null
                // CharSequence.
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append((CharSequence) item.toString());
            }
        }

        builder.append((CharSequence) postfix);
        return builder.toString();
    }

    public static final void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
