/*
 * Parses a track title into a canonical base-title key plus version information. parse first
 * normalizes the text and peels off a leading bracketed prefix. It then extracts up to eight
 * bracketed groups, splits the rest on spaced dashes, and drops a leading artist segment and a
 * trailing featuring clause. Each bracket group and each extra dash segment then goes to classify,
 * which fills shared accumulators: tags, variants, tagged keys, noise, other text, featured
 * artists and explicitness. normalizeText, stripDiacritics and canonicalKey supply the text
 * folding used for keys and comparisons.
 */
package app.core;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;

public final class TitleParser {
    /**
     * Requires non-space text after the group, so a title that is only "(Intro)" does not match.
     * For "(Intro) Song", group 1 is "Intro".
     */
    public static final CompiledPattern parenthesesPattern = new CompiledPattern("^[(\\[]([^()\\[\\]]+)[)\\]]\\s*(?=\\S)");
    /**
     * Matches a bracket pair containing no other brackets, possibly empty; group 1 is the inner
     * text.
     */
    public static final CompiledPattern bracketsPattern = new CompiledPattern("[(\\[{]([^()\\[\\]{}]*)[)\\]}]");
    /**
     * Only a dash with whitespace on both sides separates segments, so hyphenated words such as
     * "hip-hop" stay whole.
     */
    public static final CompiledPattern dashSeparatorPattern = new CompiledPattern("\\s+-\\s+");
    /**
     * The clause must follow whitespace and runs to the end of the string; group 2 is the
     * credited-artist text.
     */
    public static final CompiledPattern featPattern = new CompiledPattern("\\s(feat\\.?|ft\\.?|featuring)\\s+(.+)$", RegexOption.IGNORE_CASE);
    /**
     * Applied to a whole segment. Unlike featPattern, it also accepts "with" and must match from
     * the start.
     */
    public static final CompiledPattern featPrefixPattern = new CompiledPattern("^(feat\\.?|ft\\.?|featuring|with)\\s+(.+)$", RegexOption.IGNORE_CASE);
    /**
     * These three patterns fold typographic apostrophes, double quotes and dash variants to ASCII
     * in normalizeText.
     */
    public static final CompiledPattern apostrophePattern = new CompiledPattern("[\u2018\u2019\u201a\u201b\u2032\u00b4`]");
    public static final CompiledPattern quotePattern = new CompiledPattern("[\u201c\u201d\u201e\u201f\u2033]");
    public static final CompiledPattern dashCharPattern = new CompiledPattern("[\u2010\u2011\u2012\u2013\u2014\u2015\u2212]");
    public static final CompiledPattern whitespacePattern = new CompiledPattern("\\s+");
    /**
     * Any run of characters that is not a letter, mark or digit separates tokens in canonicalKey.
     */
    public static final CompiledPattern nonWordPattern = new CompiledPattern("[^\\p{L}\\p{M}\\p{N}]+");

    /**
     * Sorts one bracket group or dash segment into the accumulators passed in and returns nothing.
     * A featuring segment adds artists, and version words add tags, variants and explicitness. A
     * decoration goes to noise. Anything else goes to noise for a dash segment and to others for a
     * bracket group.
     */
    public static final void classify(LinkedHashSet<VersionTag> tags, LinkedHashSet<VersionVariant> variants, ArrayList<String> withTags, ArrayList<String> noise, ArrayList<String> others, ArrayList<String> artists, Ref.ObjectRef explicitness, String raw, boolean isDashSegment) {
        String trimmed = StringOpsKt.trim(raw).toString();
        if (trimmed.length() == 0) {
            return;
        }
        // A whole-segment featuring match stops here, so a segment like "feat. X" only adds
        // artists and never reaches version detection.
        MatchResult featPrefixMatch = featPrefixPattern.matchEntire(trimmed);
        if (featPrefixMatch != null) {
            CollectionUtils.addAll(artists, NameNormalizer.splitOnSeparators((String) ((List<String>) featPrefixMatch.getGroupValues()).get(2)));
            return;
        }
        // Words come from the canonical key. For example, "Live at the Hall!" gives words {live,
        // at, the, hall}, which yields LIVE.
        String key = canonicalKey(trimmed);
        Unclassified unclassified = Unclassified.INSTANCE;
        Object result;
        // A segment with no letters or digits, such as "***", has an empty key and stays
        // unclassified.
        if (key.length() != 0) {
            Set<String> words = ListUtils.toSet(StringOpsKt.split(key, new char[]{' '}));
            // A decoration match skips all tag detection, even when version words are present.
            if (VersionDetector.decorationPattern.matches(key)) {
                result = Decoration.INSTANCE;
            } else {
                LinkedHashSet<VersionTag> foundTags = new LinkedHashSet<>();
                LinkedHashSet<VersionVariant> foundVariants = new LinkedHashSet<>();
                Explicitness foundExplicitness;
                if (words.contains("explicit")) {
                    foundExplicitness = Explicitness.EXPLICIT;
                } else {
                    foundExplicitness = null;
                }
                // Clean is checked after explicit, so a segment naming both ends up CLEAN.
                if (words.contains("clean")) {
                    foundExplicitness = Explicitness.CLEAN;
                }
                // "Unplugged" appears in both lists and yields both LIVE and ACOUSTIC.
                if (VersionDetector.containsAny(words, "live", "concert", "unplugged")) {
                    foundTags.add(VersionTag.LIVE);
                }
                if (VersionDetector.containsAny(words, "acoustic", "unplugged", "stripped")) {
                    foundTags.add(VersionTag.ACOUSTIC);
                }
                Set mixQualifiers = ArrayUtils.toSet(new String[]{"original", "radio", "extended", "album", "single", "clean",
                        "explicit"});
                boolean remixed = VersionDetector.containsAny(words, "remix", "remixed", "rmx", "rework", "reworked", "refix", "bootleg", "flip",
                        "vip", "dub", "mixed");
                VersionTag remix = VersionTag.REMIX;
                if (remixed) {
                    foundTags.add(remix);
                } else if (words.contains("mix")) {
                    // A bare "mix" only counts as a remix when no qualifier such as "original" or "radio" is present
                    boolean qualified = false;
                    for (String word : words) {
                        if (mixQualifiers.contains(word)) {
                            qualified = true;
                            break;
                        }
                    }
                    // For example, "Club Mix" gives REMIX. "Radio Mix" does not, but it earns
                    // RADIO_EDIT further down.
                    if (!qualified) {
                        foundTags.add(remix);
                    }
                }
                if (VersionDetector.containsAny(words, "instrumental", "inst", "instr")) {
                    foundTags.add(VersionTag.INSTRUMENTAL);
                }
                if (words.contains("karaoke") || VersionDetector.containsAll(words, "backing", "track") || VersionDetector.containsAll(words, "minus", "one")) {
                    foundTags.add(VersionTag.KARAOKE);
                }
                if (VersionDetector.containsAny(words, "acapella", "acappella") || VersionDetector.containsAll(words, "a", "cappella")
                        || VersionDetector.containsAll(words, "vocals", "only") || VersionDetector.containsAll(words, "vocal", "only")) {
                    foundTags.add(VersionTag.A_CAPPELLA);
                }
                if (VersionDetector.containsAny(words, "cover", "covered")) {
                    foundTags.add(VersionTag.COVER);
                }
                if (words.contains("demo")) {
                    foundTags.add(VersionTag.DEMO);
                }
                boolean rerecorded = VersionDetector.containsAny(words, "rerecorded", "rerecording");
                VersionTag reRecording = VersionTag.RE_RECORDING;
                // If neither the joined nor the two-word forms appear, reRecordingPattern is tried
                // on the lowercased trimmed text, which still has the punctuation the key dropped.
                if (!rerecorded && !VersionDetector.containsAll(words, "re", "recorded") && !VersionDetector.containsAll(words, "re", "recording")) {
                    CompiledPattern reRecordingPattern = VersionDetector.reRecordingPattern;
                    String lowered = trimmed.toLowerCase(Locale.ROOT);
                    if (reRecordingPattern.containsMatchIn(lowered)) {
                        foundTags.add(reRecording);
                    }
                } else {
                    foundTags.add(reRecording);
                }
                if (VersionDetector.containsAll(words, "sped", "up") || VersionDetector.containsAll(words, "speed", "up") || words.contains("spedup")) {
                    foundTags.add(VersionTag.SPED_UP);
                }
                if (words.contains("slowed")) {
                    foundTags.add(VersionTag.SLOWED);
                }
                if (words.contains("reverb")) {
                    foundTags.add(VersionTag.REVERB);
                }
                if (words.contains("nightcore")) {
                    foundTags.add(VersionTag.NIGHTCORE);
                }
                if (words.contains("extended")) {
                    foundTags.add(VersionTag.EXTENDED);
                }
                // A bare "Radio" adds nothing; it needs edit, version, mix or cut alongside it.
                if (words.contains("radio") && VersionDetector.containsAny(words, "edit", "version", "mix", "cut")) {
                    foundTags.add(VersionTag.RADIO_EDIT);
                }
                boolean single = words.contains("single");
                VersionTag singleEdit = VersionTag.SINGLE_EDIT;
                if (single && VersionDetector.containsAny(words, "version", "edit", "mix")) {
                    foundTags.add(singleEdit);
                }
                // The whole key is compared, so only a segment that is exactly "Edit" counts here,
                // not "Edit 2".
                if (key.equals("edit") || VersionDetector.containsAll(words, "short", "version")) {
                    foundTags.add(singleEdit);
                }
                if (words.contains("mono")) {
                    foundTags.add(VersionTag.MONO);
                }
                if (VersionDetector.containsAny(words, "orchestral", "symphonic", "orchestra")) {
                    foundTags.add(VersionTag.ORCHESTRAL);
                }
                if (words.contains("medley")) {
                    foundTags.add(VersionTag.MEDLEY);
                }
                if (words.contains("mashup") || VersionDetector.containsAll(words, "mash", "up")) {
                    foundTags.add(VersionTag.MASHUP);
                }
                if (words.contains("reprise")) {
                    foundTags.add(VersionTag.REPRISE);
                }
                // Video counts as music-video audio unless the segment names lyrics or a
                // visualizer.
                if (words.contains("video") && !VersionDetector.containsAny(words, "lyric", "lyrics", "visualizer", "visualiser")) {
                    foundTags.add(VersionTag.MUSIC_VIDEO_AUDIO);
                }
                // Any word beginning with "remaster", such as "remastered", adds REMASTER once.
                for (String word : words) {
                    if (StringCheckKt.startsWith(word, "remaster", false)) {
                        foundVariants.add(VersionVariant.REMASTER);
                        break;
                    }
                }
                if (VersionDetector.containsAll(words, "original", "mix")) {
                    foundVariants.add(VersionVariant.ORIGINAL_MIX);
                }
                // ALBUM_VERSION is held back when RE_RECORDING was found. For example,
                // "Re-recorded Album Version" gives RE_RECORDING only.
                if ((VersionDetector.containsAll(words, "album", "version") || VersionDetector.containsAll(words, "lp", "version")
                        || VersionDetector.containsAll(words, "original", "version")) && !foundTags.contains(reRecording)) {
                    foundVariants.add(VersionVariant.ALBUM_VERSION);
                }
                // Any tag, variant or explicitness produces a VersionInfo; otherwise, as for
                // "Bonus", the segment is unclassified.
                if (!foundTags.isEmpty() || !foundVariants.isEmpty() || foundExplicitness != null) {
                    result = new VersionInfo(foundTags, foundVariants, foundExplicitness);
                } else {
                    result = unclassified;
                }
            }
        } else {
            result = unclassified;
        }
        if (!(result instanceof VersionInfo)) {
            if (result instanceof Decoration) {
                noise.add(trimmed);
                return;
            }
            if (result.equals(unclassified)) {
                // For example, in "Song - Bonus" the segment "Bonus" goes to noise, which parse
                // folds back into the title key, while "(Bonus)" goes to others.
                if (isDashSegment) {
                    noise.add(trimmed);
                    return;
                }
                others.add(trimmed);
                return;
            }
            Logger3.fail();
            return;
        }
        VersionInfo versionInfo = (VersionInfo) result;
        Collection infoTags = versionInfo.tags;
        CollectionUtils.addAll(tags, infoTags);
        CollectionUtils.addAll(variants, versionInfo.variants);
        Explicitness infoExplicitness = versionInfo.explicitness;
        // Only a non-null value overwrites explicitness, so across calls the last segment naming
        // one wins.
        if (infoExplicitness != null) {
            explicitness.element = infoExplicitness;
        }
        // Only segments that produced tags record their canonical key; variant-only or
        // explicitness-only segments do not.
        if (!infoTags.isEmpty()) {
            withTags.add(canonicalKey(trimmed));
        }
    }

    /**
     * Builds a ParseResult from a raw title. The artist name is used only to spot and skip a
     * leading artist segment.
     */
    public static ParseResult parse(String title, String artist) {
        String normalized = normalizeText(title);
        LinkedHashSet<VersionTag> tags = new LinkedHashSet<>();
        LinkedHashSet<VersionVariant> variants = new LinkedHashSet<>();
        ArrayList<String> others = new ArrayList<>();
        ArrayList<String> artists = new ArrayList<>();
        Ref.ObjectRef explicitness = new Ref.ObjectRef();
        // Only a bracket group at the very start becomes the prefix. For example, "(Intro) Song"
        // gives prefix "Intro" and remainder "Song".
        MatchResult leadingMatch = CompiledPattern.find(parenthesesPattern, normalized);
        String prefix;
        String remainder;
        if (leadingMatch != null) {
            prefix = (String) ((List<String>) leadingMatch.getGroupValues()).get(1);
            remainder = StringOpsKt.trim(normalized.substring(leadingMatch.getRange().getLast() + 1)).toString();
        } else {
            prefix = "";
            remainder = normalized;
        }
        // Pull out at most 8 bracketed groups from the rest of the title
        ArrayList<String> bracketContents = new ArrayList<>();
        MatchResult bracketMatch;
        int i = 0;
        // Each pass takes the first group holding no other brackets and joins the text around it
        // with a space. For example, "Song (Live) [Remastered]" yields "Live", then "Remastered",
        // leaving "Song". Any group past the eighth stays in the text.
        while (i < 8 && (bracketMatch = CompiledPattern.find(bracketsPattern, remainder)) != null) {
            bracketContents.add(StringOpsKt.trim((String) ((List<String>) bracketMatch.getGroupValues()).get(1)).toString());
            String before = remainder.substring(0, bracketMatch.getRange().getFirst());
            String after = remainder.substring(bracketMatch.getRange().getLast() + 1);
            remainder = StringOpsKt.trim(before + " " + after).toString();
            i++;
        }
        Iterable<String> segments = dashSeparatorPattern.split(remainder);
        ArrayList<String> trimmedSegments = new ArrayList<>(CollectionUtils.sizeOrDefault(segments, 10));
        for (String segment : segments) {
            trimmedSegments.add(StringOpsKt.trim(segment).toString());
        }
        // Blank segments are discarded, so the first non-empty segment becomes main and the rest
        // are classified as dash segments.
        ArrayList<String> nonEmptySegments = new ArrayList<>();
        for (String segment : trimmedSegments) {
            if (segment.length() > 0) {
                nonEmptySegments.add(segment);
            }
        }
        String firstSegment = (String) ListUtils.firstOrNull(nonEmptySegments);
        String main = firstSegment != null ? firstSegment : "";
        List<String> rest = ListUtils.drop(nonEmptySegments, 1);
        // A leading segment that is just the artist's name is skipped
        if (!rest.isEmpty() && !StringOpsKt.isBlank(artist) && LayoutHelper.equalsNullSafe(NameNormalizer.normalizeName(main), NameNormalizer.normalizeName(artist))) {
            main = (String) ListUtils.first(rest);
            rest = ListUtils.drop(rest, 1);
        }
        // Only main loses a featuring clause: "Song feat. X" adds artists from "X" and leaves
        // "Song". Credits in brackets or later segments are handled by classify.
        MatchResult featMatch = CompiledPattern.find(featPattern, main);
        if (featMatch != null) {
            CollectionUtils.addAll(artists, NameNormalizer.splitOnSeparators((String) ((List<String>) featMatch.getGroupValues()).get(2)));
            main = StringOpsKt.trim(main.substring(0, featMatch.getRange().getFirst())).toString();
        }
        ArrayList<String> noise = new ArrayList<>();
        ArrayList<String> withTags = new ArrayList<>();
        // Bracket groups are classified before dash segments, so when both set explicitness the
        // dash segment's value wins.
        for (String content : bracketContents) {
            classify(tags, variants, withTags, noise, others, artists, explicitness, content, false);
        }
        for (String segment : rest) {
            classify(tags, variants, withTags, noise, others, artists, explicitness, segment, true);
        }
        // The key is built from the prefix, main and noise, while version groups stay out. For
        // example, "(Intro) Song (Live)" gives the key "intro song" and the tag LIVE.
        Iterable<String> parts = CollectionUtils.listOf(new String[]{prefix, main, ListUtils.joinToString(noise, " ", null, null, null, 62)});
        ArrayList<String> nonBlankParts = new ArrayList<>();
        for (String part : parts) {
            if (!StringOpsKt.isBlank(part)) {
                nonBlankParts.add(part);
            }
        }
        String cleanTitle = ListUtils.joinToString(nonBlankParts, " ", null, null, null, 62);
        String[] displayParts = new String[2];
        // The display title puts the prefix in round brackets before main, as in "(Intro) Song",
        // and falls back to the normalized input when both are blank.
        String wrapped = !StringOpsKt.isBlank(prefix) ? prefix : null;
        displayParts[0] = wrapped != null ? StringFormat.concat("(", wrapped, ")") : null;
        displayParts[1] = main;
        String display = StringOpsKt.trim(ListUtils.joinToString(ListUtils.filterNotNull(CollectionUtils.listOf(displayParts)), " ", null, null, null, 62)).toString();
        // Tagged segment keys are deduplicated and joined with " | ", for example "live | radio
        // edit".
        ParsedTitle parsedTitle = new ParsedTitle(canonicalKey(cleanTitle), tags, variants, ListUtils.joinToString(ListUtils.distinct(withTags), " | ", null, null, null, 62), others);
        String displayTitle = !StringOpsKt.isBlank(display) ? display : normalized;
        // Explicitness stays null unless some classified segment named explicit or clean.
        return new ParseResult(parsedTitle, displayTitle, ListUtils.toList(artists), (Explicitness) explicitness.element);
    }

    /**
     * NFD splits an accented letter into a base letter plus a combining mark, and marks after
     * Latin bases are skipped. NFC then recomposes what remains, so "café" becomes "cafe" while
     * marks on other scripts survive.
     */
    public static String stripDiacritics(String str) {
        String decomposed = Normalizer.normalize(str, Normalizer.Form.NFD);
        StringBuilder sb = new StringBuilder(decomposed.length());
        int length = decomposed.length();
        boolean afterLatin = false;
        for (int v = 0; v < length; v++) {
            char charAt = decomposed.charAt(v);
            // 6 is a non-spacing mark; such marks are dropped only after Latin letters
            if (Character.getType(charAt) == 6) {
                if (!afterLatin) {
                    sb.append(charAt);
                }
            } else {
                sb.append(charAt);
                // Only base characters update afterLatin, so several marks stacked on one Latin
                // letter are all removed.
                afterLatin = Character.UnicodeScript.of(charAt) == Character.UnicodeScript.LATIN;
            }
        }
        return Normalizer.normalize(sb, Normalizer.Form.NFC);
    }

    /**
     * Builds a comparison key: normalized, accent-free and lowercased, with "&" turned into "and",
     * tokens split on non-word runs, "pt" mapped to "part" and single-space joins. For example,
     * "Rock & Roll, Pt. 2" becomes "rock and roll part 2", and "don't" becomes "don t".
     */
    public static String canonicalKey(String str) {
        String lowered = stripDiacritics(normalizeText(str)).toLowerCase(Locale.ROOT);
        Iterable<String> tokens = nonWordPattern.split(StringCheckKt.replace(lowered, "&", " and "));
        ArrayList<String> nonEmptyTokens = new ArrayList<>();
        for (String token : tokens) {
            // Leading or trailing separators leave empty tokens, which are skipped.
            if (token.length() > 0) {
                nonEmptyTokens.add(token);
            }
        }
        ArrayList<String> mappedTokens = new ArrayList<>(CollectionUtils.sizeOrDefault(nonEmptyTokens, 10));
        for (String token : nonEmptyTokens) {
            String mapped = token;
            if (LayoutHelper.equalsNullSafe(mapped, "pt")) {
                mapped = "part";
            }
            mappedTokens.add(mapped);
        }
        return ListUtils.joinToString(mappedTokens, " ", null, null, null, 62);
    }

    /**
     * NFKC folds compatibility forms first. Typographic apostrophes, quotes and dashes then become
     * ASCII, whitespace runs collapse to one space and the ends are trimmed. For example, "Don’t
     * Stop — Live" becomes "Don't Stop - Live", ready for dashSeparatorPattern.
     */
    public static String normalizeText(String input) {
        String normalizedString = Normalizer.normalize(input, Normalizer.Form.NFKC);
        return StringOpsKt.trim(whitespacePattern.replace(dashCharPattern.replace(quotePattern.replace(apostrophePattern.replace(normalizedString, "'"), "\""), "-"), " ")).toString();
    }
}
