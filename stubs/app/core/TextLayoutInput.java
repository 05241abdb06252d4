package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

// Stand-in for Compose's TextLayoutInput: everything a text layout depends on.
public final class TextLayoutInput {
    public final TextAnnotation text;
    /** The text under the names LyricsVerseLayout and ActionFunction2 read. */
    public final TextAnnotation annotatedText;
    public final TextAnnotation content;
    public final TextStyle3 style;
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final PixelConverter density;
    public final DrawState layoutDirection;
    public final NetworkClient fontFamilyResolver;
    public final long constraints;

    public TextLayoutInput(TextAnnotation text, TextStyle3 style, List placeholders, int maxLines, boolean softWrap, int overflow,
                           PixelConverter density, DrawState layoutDirection, NetworkClient fontFamilyResolver, long constraints) {
        this.text = text;
        this.annotatedText = text;
        this.content = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextLayoutInput)) {
            return false;
        }
        TextLayoutInput that = (TextLayoutInput) other;
        // Style, density and font resolver match only when they are the same objects, unlike
        // Compose, which compares them with equals; the text matches by its plain string alone.
        return this.text.text.equals(that.text.text) && this.style == that.style && Objects.equals(this.placeholders, that.placeholders)
                && this.maxLines == that.maxLines && this.softWrap == that.softWrap && this.overflow == that.overflow
                && this.density == that.density && this.layoutDirection == that.layoutDirection
                && this.fontFamilyResolver == that.fontFamilyResolver && this.constraints == that.constraints;
    }

    @Override
    public int hashCode() {
        // Hashes those three by identity so that it agrees with equals.
        return Arrays.hashCode(new Object[] {this.text.text, System.identityHashCode(this.style), this.placeholders, this.maxLines,
                this.softWrap, this.overflow, System.identityHashCode(this.density), this.layoutDirection,
                System.identityHashCode(this.fontFamilyResolver), this.constraints});
    }
}
