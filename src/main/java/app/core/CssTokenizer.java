package app.core;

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

    public final ParsableByteArray reader = new ParsableByteArray();
    public final StringBuilder buffer = new StringBuilder();

    /**
     * Consumes letters, digits, #, -, . and _ starting at input.position. If the first byte is none of
     * these, it consumes nothing and returns an empty string. Bytes above 127 never match.
     */
    public static String readWord(ParsableByteArray input, StringBuilder builder) {

        boolean loopending = true;
        builder.setLength(0);

        int limit = input.limit;
        int head = input.position;

        int i = head;
        while (i < limit && loopending) {
            char c = (char) input.data[i];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || c == '#' || c == '-' || c == '.' || c == '_') {
                i++;

                builder.append(c);
            } else {

                loopending = false;
            }
        }


        input.skipBytes(i - input.position);
        return builder.toString();


    }

    /**
     * Returns null when nothing remains after whitespace and comments. Otherwise it returns a
     * word, or a one-character string built from r.readUnsignedByte().
     */
    public static String readToken(ParsableByteArray r, StringBuilder sb) {
        skipWhitespaceAndComments(r);
        if (r.bytesLeft() == 0) {
            return null;
        }
        String word = readWord(r, sb);
        if (!word.isEmpty()) {
            return word;
        }
        return "" + (char) r.readUnsignedByte();
    }

    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        boolean loopending = true;

        while (input.bytesLeft() > 0 && loopending) {
            int i = input.position;
            byte b = input.data[i];
            char c = (char) b;

            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
            } else if (i + 2 <= input.limit && b == '/' && input.data[i + 1] == '*') {

                // skip to just past the closing "*/", or to the limit if the comment is not closed
                int start = i + 2;
                int limit = input.limit;

                while (true) {
                    int head = start + 1;
                    if (head >= limit) {
                        break;
                    }
                    if ((char) input.data[start] == '*' && (char) input.data[head] == '/') {
                        start += 2;
                        limit = start;
                        continue;
                    }

                    start = head;
                }

                input.skipBytes(limit - input.position);

            } else {
                loopending = false;
            }
        }
    }


}
