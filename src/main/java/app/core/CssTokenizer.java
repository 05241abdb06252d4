package app.core;

import app.core.xz4;
import java.util.regex.Pattern;

/**
 * A simple CSS-like tokenizer that splits text into tokens.
 */
public final class CssTokenizer {

    /**
     * Group 1 is the text between the quotes, and it cannot itself contain a quote. For example,
     * [voice="a"] yields a.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    /**
     * The whole string must be a number plus a unit: 12.5em gives 12.5 and em, while 1. and 5pt do
     * not match.
     */
    public static final Pattern LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final xz4 reader = new xz4();
    public final StringBuilder buffer = new StringBuilder();

    /**
     * Consumes letters, digits, #, -, . and _ starting at input.b. If the first byte is none of
     * these, it consumes nothing and returns an empty string. Bytes above 127 never match.
     */
    public static String readWord(xz4 input, StringBuilder builder) {

        boolean loopending = true;
        builder.setLength(0);

        int limit = input.c;
        int head = input.b;

        int i = head;
        while (i < limit && loopending) {
            char c = (char) input.a_3[i];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || c == '#' || c == '-' || c == '.' || c == '_') {
                i++;

                builder.append(c);
            } else {

                loopending = false;
            }
        }


        input.O(i - input.b);
        return builder.toString();


    }

    /**
     * Returns null when nothing remains after whitespace and comments. Otherwise it returns a
     * word, or a one-character string built from r.A().
     */
    public static String readToken(xz4 r, StringBuilder sb) {
        skipWhitespaceAndComments(r);
        if (r.a() == 0) {
            return null;
        }
        String word = readWord(r, sb);
        if (!word.isEmpty()) {
            return word;
        }
        return "" + (char) r.A();
    }

    public static void skipWhitespaceAndComments(xz4 input) {
        boolean loopending = true;

        while (input.a() > 0 && loopending) {
            int i = input.b;
            byte b = input.a_3[i];
            char c = (char) b;

            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.O(1);
            } else if (i + 2 <= input.c && b == '/' && input.a_3[i + 1] == '*') {

                // skip to just past the closing "*/", or to the limit if the comment is not closed
                int start = i + 2;
                int limit = input.c;

                while (true) {
                    int head = start + 1;
                    if (head >= limit) {
                        break;
                    }
                    if ((char) input.a_3[start] == '*' && (char) input.a_3[head] == '/') {
                        start += 2;
                        limit = start;
                        continue;
                    }

                    start = head;
                }

                input.O(limit - input.b);

            } else {
                loopending = false;
            }
        }
    }


}
