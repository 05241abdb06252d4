package app.core;

// Stand-in for Compose's PartialGapBuffer: the editable text of an editing buffer (e() is its length too).
public final class TextSource implements CharSequence {
    private final StringBuilder text;

    public TextSource(String text) {
        this.text = new StringBuilder(text);
    }

    @Override
    public int length() {
        return text.length();
    }

    public int e() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
