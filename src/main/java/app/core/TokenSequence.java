package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A pattern's matches in a text, in order (Kotlin's Regex.findAll), or such a sequence mapped through a
 * function (Sequence.map). Each match is a Token holding the matched text.
 */
public final class TokenSequence implements Iterable<Object> {
    /** One match: the matched text and where it starts. */
    public static final class Token {
        public final String value;
        public final int start;

        public Token(String value, int start) {
            this.value = value;
            this.start = start;
        }
    }

    /** Maps one match to the value the mapped sequence yields. */
    public interface Mapper {
        Object apply(Token token);
    }

    public final List<Object> items;

    public TokenSequence(List<Object> items) {
        this.items = items;
    }

    /** The source's matches, each mapped; a source that holds mapped values instead of matches throws. */
    public TokenSequence(TokenSequence source, Mapper mapper) {
        this.items = new ArrayList<>(source.items.size());
        for (Object item : source.items) {
            items.add(mapper.apply((Token) item));
        }
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
