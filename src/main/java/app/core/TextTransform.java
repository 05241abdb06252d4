package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Maps a text to another, or to null to keep it. Kind 17 romanizes it (TextRomanizer), with flag
 * set when the lyrics are Japanese. Kind 9 is a player action: it sets the player's shuffle mode to
 * flag (PlayerController.dispatch hands it the MediaController). Kind 16 is the top copy's layer of a word-timed verse
 * (LyricsVerseLayout.drawVerse): offscreen while flag is set, so the sung wipe's fade edge blends into the text alone.
 */
public final class TextTransform implements ValueCallback, ComposeFunction {
    public final byte kind;
    public final boolean flag;

    public TextTransform(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object text) {
        if (this.kind == 9) {
            ((androidx.media3.session.MediaController) text).setShuffleModeEnabled(this.flag);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 16) {
            ((Animatable3) text).setCompositingStrategy(this.flag ? 1 : 0);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 17) {
            return TextRomanizer.romanize((String) text, this.flag);
        }
        return null;
    }
}
