package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** A separator pattern that splits text into tokens (empty ones included). */
public final class TokenPattern {
    public final Pattern separator;

    public TokenPattern(String separator) {
        this.separator = Pattern.compile(separator);
    }

    public List<String> tokenize(CharSequence text) {
        return Arrays.asList(separator.split(text, -1));
    }
}
