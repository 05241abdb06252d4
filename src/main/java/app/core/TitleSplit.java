package app.core;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The player's title rule, split off from PlayerComponents.splitTitle (the rest of that file is
 * left out): trailing bracketed parts and version suffixes such as "- Remastered" come off a title.
 */
public final class TitleSplit {
    // Matches one bracketed part at the very end of the title. The inner text may not contain
    // brackets, so nested groups are not matched.
    private static final Pattern BRACKETED_TAIL = Pattern.compile("\\s*[(\\[]([^()\\[\\]]+)[)\\]]\\s*$");
    // Flags 66 are CASE_INSENSITIVE plus UNICODE_CASE. The suffix must follow " - " and may not
    // contain another dash. For example, "Song - 2011 Remastered Version" yields "2011 Remastered
    // Version".
    private static final Pattern VERSION_SUFFIX = Pattern.compile(
            "\\s+-\\s+((?:\\d{4}\\s+)?(?:Remaster(?:ed)?|Live|Radio Edit|Acoustic|Mono|Stereo)[^-]*)$", 66);

    private TitleSplit() {
    }

    /** The bare title and the joined suffixes, or null when there are none. */
    public static AccountTarget split(String title) {
        String remaining = title.trim();
        ArrayList<String> suffixes = new ArrayList<>();
        while (true) {
            Matcher match = BRACKETED_TAIL.matcher(remaining);
            if (!match.find()) {
                break;
            }
            String head = remaining.substring(0, match.start()).trim();
            // A title that is only a bracketed part, such as "(Intro)", stays whole instead of
            // becoming empty.
            if (head.length() == 0) {
                break;
            }
            // Inserting at index 0 keeps the suffixes in reading order. For example, "Song (feat.
            // X) [Live]" yields ["feat. X", "Live"] with "Song" left over.
            suffixes.add(0, match.group(1).trim());
            remaining = head;
        }
        Matcher match = VERSION_SUFFIX.matcher(remaining);
        // A match starting at index 0 would leave no title, so it is ignored.
        if (match.find() && match.start() > 0) {
            suffixes.add(0, match.group(1).trim());
            remaining = remaining.substring(0, match.start()).trim();
        }
        // Suffixes are joined with a spaced middle dot. With none found, the second part is null
        // and callers show no suffix line.
        String joined = suffixes.isEmpty() ? null : String.join("  \u00b7  ", suffixes);
        return new AccountTarget(remaining, joined);
    }
}
