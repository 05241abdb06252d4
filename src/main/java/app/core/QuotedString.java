/*
 * Wraps a string. Ordering is by length first, then lexicographic; equality and hashing go by the
 * text; printing adds surrounding double quotes.
 */
package app.core;

import java.util.Arrays;

public final class QuotedString implements Comparable
{
    public final String text;
    
    public QuotedString(final String text) {
        this.text = text;
    }
    
    @Override
    public final int compareTo(Object o) {
        final String text = this.text;
        if (text.length() != ((QuotedString)o).text.length()) {
            // Shorter text sorts first whatever its letters, so "zz" comes before "abc". Only
            // equal lengths reach String.compareTo.
            return this.text.length() - ((QuotedString)o).text.length();
        }
        return text.compareTo(((QuotedString)o).text);
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o != null && QuotedString.class == o.getClass()) {
            final QuotedString quotedString = (QuotedString)o;
            final boolean b2 = b;
            if (this.text.equals(quotedString.text)) {
                return b2;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Mixes a constant 3 with the text, so equal texts always give equal hashes, as equals
        // requires.
        return Arrays.hashCode(new Object[] { 3, this.text });
    }
    
    @Override
    public final String toString() {
        return MessageFormat2.concat("\"", this.text, "\"");
    }
}
