package app.core;

/** A precomposed Hangul syllable split into its lead consonant, vowel and tail indices (Unicode order). */
public final class HangulSyllable {
    public final int lead;
    public final int vowel;
    public final int tail;

    public HangulSyllable(int lead, int vowel, int tail) {
        this.lead = lead;
        this.vowel = vowel;
        this.tail = tail;
    }
}
