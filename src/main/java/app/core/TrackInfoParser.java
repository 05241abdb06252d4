/*
 * Turns a free-text track line into an ImportItem holding a title, artists and the cleaned text.
 * parseTrackInfo truncates the line and returns an item with only a video id when VideoIdParser
 * finds one. Otherwise it strips a leading track number and uses the first title and artist pair
 * from splitTitleArtist. toArtistList keeps an artist unless its normalized form is one of the
 * placeholder names, and normalizeArtist folds case, quotes and punctuation for that check.
 */
package app.core;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class TrackInfoParser {

    /**
     * A hyphen, en dash, em dash, bar or colon with whitespace on both sides, such as the " - " in
     * "Artist - Song".
     */
    public static final LogTag SEPARATOR = new LogTag("\\s+[-–—|:]\\s+");

    /**
     * A case-insensitive "by" with whitespace on both sides.
     */
    public static final LogTag BY_PREFIX = new LogTag("(?i)\\s+by\\s+");

    public static final LogTag QUOTES = new LogTag("['’\"“”]");

    public static final LogTag NON_WORD_CHARS = new LogTag("[^\\p{L}\\p{M}\\p{N}]+");

    public static final Set UNKNOWN_ARTISTS = ArrayUtils.toSet(new String[]{"unknown", "unknown artist", "various artists"});

    /**
     * A leading track number such as "1.", "2)", "[3]" or "04 -", along with the whitespace around
     * it.
     */
    public static final LogTag NUMBER_PREFIX = new LogTag("^\\s*(?:\\[?\\d+[.)\\]]|\\d+\\s*[-–—])\\s*");

    public static ImportItem parseTrackInfo(String title, boolean fuzzy) {
        title.getClass();
        LogTag pattern = TextUtils2.controlCharPattern;
        // The title is cut by TextUtils2.truncate to a limit of 1000, and a null result means no
        // item.
        String trackTitle = TextUtils2.truncate(1000, title);
        if (trackTitle == null) {
            return null;
        }
        String videoId = VideoIdParser.extractVideoId(trackTitle);
        if (videoId != null) {
            // A video id found in the text wins: the item has an empty name and holds the id and
            // the truncated title.
            return new ImportItem("", null, null, null, null, null, videoId, null, trackTitle, false, 1726);
        }
        String cleanedInput = StringSearch.trim(NUMBER_PREFIX.replace(trackTitle, "")).toString();
        // Text that is empty once the number prefix is removed and the rest is trimmed gives no
        // item.
        if (cleanedInput.length() <= 0) {
            cleanedInput = null;
        }
        if (cleanedInput == null) {
            return null;
        }
        List candidates = splitTitleArtist(cleanedInput);
        AccountTarget match = (AccountTarget) ListUtils.firstOrNull(candidates);
        if (match == null) {
            return null;
        }
        String name = (String) match.first;
        String artist = (String) match.second;
        // This flag is true only when an artist was found and, in fuzzy mode, the text also has no
        // separator.
        return new ImportItem(name, toArtistList(artist), null, null, null, null, null, null, cleanedInput, (!fuzzy || !SEPARATOR.containsMatchIn(cleanedInput)) && artist != null, 1276);
    }

    /**
     * Returns title and artist pairs in order of preference. With a separator, both readings are
     * offered with the text after it as the title first, so "Artist - Song" gives ("Song",
     * "Artist") and then ("Artist", "Song"). " by " is tried only when there is no separator, and
     * gives (before, after). The whole text with no artist always comes last.
     */
    public static List splitTitleArtist(String input) {
        input.getClass();
        LogTag pattern = TextUtils2.controlCharPattern;
        String trackTitle = TextUtils2.truncate(1000, NUMBER_PREFIX.replace(input, ""));
        if (trackTitle == null) {
            return EmptyLists.INSTANCE;
        }
        List candidates = new java.util.ArrayList();
        java.util.regex.Matcher separatorMatcher = LogTag.match(SEPARATOR, trackTitle);
        if (separatorMatcher != null) {
            // Each side is cut to 300 characters; if either side comes back null, neither pair is
            // added.
            String before = TextUtils2.truncate(300, trackTitle.substring(0, separatorMatcher.start()));
            String after = TextUtils2.truncate(300, trackTitle.substring(separatorMatcher.end()));
            if (before != null && after != null) {
                candidates.add(new AccountTarget(after, before));
                candidates.add(new AccountTarget(before, after));
            }
        }
        if (separatorMatcher == null) {
            java.util.regex.Matcher byMatcher = LogTag.match(BY_PREFIX, trackTitle);
            if (byMatcher != null) {
                String title = TextUtils2.truncate(300, trackTitle.substring(0, byMatcher.start()));
                String artist = TextUtils2.truncate(300, trackTitle.substring(byMatcher.end()));
                if (title != null && artist != null) {
                    candidates.add(new AccountTarget(title, artist));
                }
            }
        }
        candidates.add(new AccountTarget(trackTitle, null));
        return ListUtils.toList(candidates);
    }

    /**
     * Applies NFKC folding, lowercases with the root locale so the device language has no effect,
     * removes quotes, replaces each run of anything but letters, marks and digits with one space,
     * then trims. Example: "Various  Artists!" becomes "various artists".
     */
    public static String normalizeArtist(String str) {
        str.getClass();
        String normalized = Normalizer.normalize(str, Normalizer.Form.NFKC);
        normalized.getClass();
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerCase = normalized.toLowerCase(locale);
        lowerCase.getClass();
        String withoutQuotes = QUOTES.replace(lowerCase, "");
        String spaced = NON_WORD_CHARS.replace(withoutQuotes, " ");
        return StringSearch.trim(spaced).toString();
    }

    /**
     * The artist is cut to 300 characters. If that gives null, or the normalized form is in
     * UNKNOWN_ARTISTS, null goes to listOfNotNull instead of the artist.
     */
    public static List toArtistList(String str) {
        LogTag logTag = TextUtils2.controlCharPattern;
        String truncated = TextUtils2.truncate(300, str);
        return CollectionUtils.listOfNotNull((truncated == null || UNKNOWN_ARTISTS.contains(normalizeArtist(truncated))) ? null : truncated);
    }
}
