package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The lyrics page's default view (lyrics style 2): the timed lines as the lyrics list (LyricsVerseLayout.drawLyricsList)
 * with their romanized forms as its alternate lines, timed by the page's clock (the player's position plus the lyrics
 * offset); a tapped line runs seek. The playing flag, the line action and the simple-glass flag are kept unused.
 */
public final class RichLyrics {
    private RichLyrics() {
    }

    public static void show(List lines, List romanized, Callback clock, boolean playing, Function1 seek, Modifier2 modifier,
                            Function1 lineAction, boolean simpleGlass, Composer composer, int changed) {
        LyricsVerseLayout.drawLyricsList(lines, romanized, clock, false, (ComposeFunction) seek, modifier, new LineSeekLambda(null, (byte) 0),
                false, composer, 0);
    }
}
