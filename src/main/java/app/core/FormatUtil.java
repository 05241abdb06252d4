/*
 * Handles the two escapes of a small format syntax: %% for a literal percent and %n for the line
 * separator. appendFormatted copies a range of a string with those escapes expanded, and
 * findNextPlaceholder skips over them to find the next other %-sequence. LINE_SEPARATOR is fixed
 * once, when the class loads, from the system property.
 */
package app.core;

public abstract class FormatUtil {
    public static final String LINE_SEPARATOR;

    static {
        String property;
        try {
            property = System.getProperty("line.separator");
            // Only a plain \n, \r or \r\n is accepted; anything else falls back to \n.
            if (!property.matches("\\n|\\r(?:\\n)?")) {
                property = "\n";
            }
        } catch (SecurityException unused) {
            // A SecurityException while reading the property also leaves \n.
            property = "\n";
        }
        LINE_SEPARATOR = property;
    }

    // Copies str[start, end) into sb, turning "%%" into "%" and "%n" into the line separator.
    public static void appendFormatted(StringBuilder sb, String str, int start, int end) {
        int copyFrom = start;
        int pos = start;
        while (pos < end) {
            int next = pos + 1;
            if (str.charAt(pos) == '%') {
                // A % that ends the range stays literal: the loop stops, and the tail copy below
                // includes it.
                if (next == end) {
                    break;
                }
                char c = str.charAt(next);
                if (c == '%') {
                    // Copying up to next keeps exactly one %. For example, "a%%b%n" appends "a%",
                    // then "b" and the separator, which gives "a%b" followed by the separator.
                    sb.append(str, copyFrom, next);
                    copyFrom = pos + 2;
                    pos = copyFrom;
                    continue;
                }
                if (c == 'n') {
                    sb.append(str, copyFrom, pos);
                    sb.append(LINE_SEPARATOR);
                    copyFrom = pos + 2;
                    pos = copyFrom;
                    continue;
                }
            }
            pos = next;
        }
        if (copyFrom < end) {
            sb.append(str, copyFrom, end);
        }
    }

    /**
     * Returns the index of the first % that starts anything other than %% or %n, or -1 if there is
     * none. For example, "x%%y%s" searched from 0 gives 4. A lone % at the end of the string
     * throws RegexSyntaxException instead.
     */
    public static int findNextPlaceholder(int i, String str) {
        while (i < str.length()) {
            int next = i + 1;
            if (str.charAt(i) != '%') {
                i = next;
                continue;
            }
            if (next >= str.length()) {
                throw new RegexSyntaxException(RegexSyntaxException.buildMessage(i, -1, "trailing unquoted '%' character", str), (byte) 14);
            }
            char c = str.charAt(next);
            if (c != '%' && c != 'n') {
                return i;
            }
            i += 2;
        }
        return -1;
    }
}
