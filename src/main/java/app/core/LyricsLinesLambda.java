package app.core;

import java.util.Collections;
import java.util.List;

/**
 * The content of LyricsRenderer.showLyricLines: the timed lines as the lyrics list (LyricsVerseLayout.drawLyricsList),
 * following the player's position state; a tapped line seeks to its cue. The romanize flags, the word-by-word flag,
 * the lyrics flag and the text measurer are kept as they are handed (the list draws its own words).
 */
public final class LyricsLinesLambda implements ComposeFunction {
    public final List lines;
    public final boolean romanize;
    public final Boolean startRomanized;
    public final boolean wordByWord;
    public final boolean lyricsFlag;
    public final FloatState position;
    public final ImageRequestFactory measurer;

    public LyricsLinesLambda(List lines, boolean romanize, Boolean startRomanized, boolean wordByWord, boolean lyricsFlag,
                             FloatState position, ImageRequestFactory measurer) {
        this.lines = lines;
        this.romanize = romanize;
        this.startRomanized = startRomanized;
        this.wordByWord = wordByWord;
        this.lyricsFlag = lyricsFlag;
        this.position = position;
        this.measurer = measurer;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        AppContainer app = (AppContainer) c.consume(ErrorMessages.defaultCodec);
        Callback now = () -> ((Number) position.getValue()).longValue();
        LyricsVerseLayout.drawLyricsList(lines, Collections.emptyList(), now, false, new LineSeekLambda(app, (byte) 0), ModifierCompanion.INSTANCE,
                new LineSeekLambda(null, (byte) 0), false, c, 0);
        return k87.a;
    }
}
