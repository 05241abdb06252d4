package app.core;

import android.icu.text.Transliterator;

/**
 * Builds one of the romanizer's transliterators on first use: kind 13 for single CJK ideographs,
 * 14 for kana runs, 15 for any other non-Latin script. Null when the platform lacks it.
 */
public final class LazyInitializer implements Callback {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String id;
        switch (kind) {
            case 13:
                id = "Han-Latin; Latin-ASCII";
                break;
            case 14:
                id = "Hiragana-Latin; Katakana-Latin; Latin-ASCII";
                break;
            case 15:
                id = "Any-Latin; Latin-ASCII";
                break;
            default:
                throw new IllegalStateException("LazyInitializer kind " + kind);
        }
        try {
            return Transliterator.getInstance(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
