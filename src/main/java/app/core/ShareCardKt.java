package app.core;

import java.util.Arrays;

/**
 * The share card's code grid (TaggedFunction2's kind 4 draws a cell wherever a row has '0'). The grid's own rows
 * are in no file: this is a plain placeholder, one solid square of 21 by 21 cells. trackDetails is a track card's
 * lines (NoticeContentLambda's kind 8): the title, the artists and what the history says of it, in the palette's colour.
 */
public final class ShareCardKt {
    public static final String[] bitRows = new String[21];

    static {
        char[] row = new char[21];
        Arrays.fill(row, '0');
        Arrays.fill(bitRows, new String(row));
    }

    private ShareCardKt() {
    }

    public static void trackDetails(Track track, ProfileResult story, ThemePalette palette, Composer composer, int changed) {
        long color = palette == null ? 0L : palette.color;
        Text.text(track.title, TextStyles.TITLE_MEDIUM, null, color, null, 2, composer, 0, 0);
        Text.text(track.getArtistNames(), TextStyles.BODY_MEDIUM, null, color, null, 1, composer, 0, 0);
        if (story == null) {
            return;
        }
        String plays = CanvasState.countLabel(story.playCount, story.playCount == 1 ? " play" : " plays");
        Text.text(story.rank == null ? plays : plays + " · #" + story.rank, TextStyles.BODY_MEDIUM, null, color, null, 1, composer, 0, 0);
        if (story.firstPlayed != null) {
            Text.text(story.firstPlayed, TextStyles.BODY_MEDIUM, null, color, null, 1, composer, 0, 0);
        }
        if (story.note != null) {
            Text.text(story.note, TextStyles.BODY_MEDIUM, null, color, null, 3, composer, 0, 0);
        }
    }
}
