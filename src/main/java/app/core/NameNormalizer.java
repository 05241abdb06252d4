/*
 * Turns artist names and titles into comparison keys. Text is cleaned by TitleParser, lowercased,
 * with "&" spelled out and punctuation turned into spaces. Whitespace is collapsed and a leading
 * "the " dropped. extractNames splits a credit string on feature separators, expands bracketed
 * aliases, normalizes every piece, and returns the distinct non-blank keys plus the key of the
 * whole string.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.RegexOption;

public abstract class NameNormalizer {
    /**
     * Group 1 is the shortest text before an opening round, full-width round or square bracket;
     * group 2 is the bracket's contents, which must hold no further brackets. For example, "Name
     * (Alias)" gives "Name" and "Alias".
     */
    public static final CompiledPattern PARENTHETICAL_PATTERN = new CompiledPattern("(.+?)\\s*[(\uff08\\[]([^()\uff08\uff09\\[\\]]+)[)\uff09\\]]");
    /**
     * Matches any character that is not a letter, mark, digit or whitespace.
     */
    public static final CompiledPattern NON_WORD_PATTERN = new CompiledPattern("[^\\p{L}\\p{M}\\p{N}\\s]");
    /**
     * Separators are a comma, semicolon or slash, or the space-delimited words and signs &, x, ×,
     * vs, feat, ft, featuring and with, matched case-insensitively, along with any surrounding
     * spaces.
     */
    public static final CompiledPattern FEATURE_SEPARATOR_PATTERN = new CompiledPattern("\\s*(?:,|;|/|\\s&\\s|\\sx\\s|\\s\u00d7\\s|\\svs\\.?\\s|\\sfeat\\.?\\s|\\sft\\.?\\s|\\sfeaturing\\s|\\swith\\s)\\s*",
            RegexOption.IGNORE_CASE);

    // Collects the normalized title together with each credited name and any bracketed alias.
    public static Set extractNames(String title) {
        String normalizedTitle = normalizeName(title);
        ArrayList parts = splitOnSeparators(title);
        ArrayList expanded = new ArrayList<>();
        int size = parts.size();
        int index = 0;
        while (index < size) {
            Object item = parts.get(index);
            index++;
            String part = (String) item;
            String trimmed = StringHelpers.trim(part).toString();
            MatchResult match = PARENTHETICAL_PATTERN.find(trimmed);
            // A piece with a bracket contributes itself, the text before the bracket and the
            // alias, so "Name (Alias)" adds three strings; a piece without one adds itself.
            CollectionUtils.addAll(expanded,
                    match == null ? CollectionUtils.listOf(part)
                    : CollectionUtils.listOfAll(new String[]{part, (String) ((List<String>) match.getGroupValues()).get(1),
                            (String) ((List<String>) match.getGroupValues()).get(2)}));
        }
        ArrayList normalized = new ArrayList<>(CollectionUtils.sizeOrDefault(expanded, 10));
        int expandedSize = expanded.size();
        int expandedIndex = 0;
        while (expandedIndex < expandedSize) {
            Object item = expanded.get(expandedIndex);
            expandedIndex++;
            normalized.add(normalizeName((String) item));
        }
        ArrayList longEnough = new ArrayList<>();
        int normalizedSize = normalized.size();
        int normalizedIndex = 0;
        while (normalizedIndex < normalizedSize) {
            Object item = normalized.get(normalizedIndex);
            normalizedIndex++;
            // Single-character keys from the pieces are dropped, but the whole-string key is not
            // filtered by length.
            if (((String) item).length() >= 2) {
                longEnough.add(item);
            }
        }
        ArrayList candidates = ArrayUtils.plus(normalizedTitle, longEnough);
        ArrayList names = new ArrayList<>();
        int candidateCount = candidates.size();
        int candidateIndex = 0;
        while (candidateIndex < candidateCount) {
            Object item = candidates.get(candidateIndex);
            candidateIndex++;
            if (!StringHelpers.isBlank((String) item)) {
                names.add(item);
            }
        }
        // The set removes duplicates, for example when a piece and its text before the bracket
        // normalize to the same key.
        return ArrayUtils.toSet(names);
    }

    public static String normalizeName(String name) {
        CompiledPattern parentheses = TitleParser.parenthesesPattern;
        String cleaned = TitleParser.stripDiacritics(TitleParser.normalizeText(name));
        String lower = cleaned.toLowerCase(Locale.ROOT);
        // "&" is replaced before punctuation removal, so it survives as a word. For example, "the
        // beatles & co." becomes "the beatles and co" after collapsing and trimming, and then
        // "beatles and co".
        String withAnd = StringCheckKt.replace(lower, "&", " and ");
        String spaced = NON_WORD_PATTERN.replace(withAnd, " ");
        Pattern pattern = Pattern.compile("\\s+");
        String collapsed = pattern.matcher(spaced).replaceAll(" ");
        // Trimming happens before the prefix check so a leading "the " is found, and again after,
        // to drop any space left behind.
        return StringHelpers.trim(StringHelpers.removePrefix(StringHelpers.trim(collapsed).toString(), "the ")).toString();
    }

    public static ArrayList splitOnSeparators(String name) {
        Iterable pieces = FEATURE_SEPARATOR_PATTERN.split(name);
        ArrayList trimmed = new ArrayList<>(CollectionUtils.sizeOrDefault(pieces, 10));
        for (String piece : (Iterable<String>) pieces) {
            trimmed.add(StringHelpers.trim(piece).toString());
        }
        ArrayList nonEmpty = new ArrayList<>();
        int size = trimmed.size();
        int index = 0;
        while (index < size) {
            Object item = trimmed.get(index);
            index++;
            // Empty pieces from leading, trailing or doubled separators are discarded, so "A, , B"
            // yields only "A" and "B".
            if (((String) item).length() > 0) {
                nonEmpty.add(item);
            }
        }
        return nonEmpty;
    }

    /** The matching key of an album or song title (see TitleParser.canonicalKey). */
    public static String normalizeTitle(String title) {
        return TitleParser.canonicalKey(title);
    }
}
