package app.core;

import java.util.List;

/**
 * A parsed title: slowMatch holds the parts compared when matching, cleanTitle the title to show
 * (leading "(prefix)" and main title), artists the featured names, explicitness the last marker seen.
 */
public final class ParseResult {
    public final ParsedTitle slowMatch;
    public final String cleanTitle;
    public final List<String> artists;
    public final Explicitness explicitness;

    public ParseResult(ParsedTitle slowMatch, String cleanTitle, List<String> artists, Explicitness explicitness) {
        this.slowMatch = slowMatch;
        this.cleanTitle = cleanTitle;
        this.artists = artists;
        this.explicitness = explicitness;
    }

    /** The title to show; StreamSource calls it the name. */
    public String getName() {
        return cleanTitle;
    }

    /** The parts compared when matching; StreamSource calls them the signature. */
    public ParsedTitle getSignature() {
        return slowMatch;
    }

    /** The featured artists' names. */
    public List<String> getFeatured() {
        return artists;
    }

    /** The clean or explicit version the title marks (null: unmarked). */
    public Explicitness getVersion() {
        return explicitness;
    }

    @Override
    public String toString() {
        return "ParseResult(slowMatch=" + slowMatch + ", cleanTitle=" + cleanTitle + ", artists=" + artists
                + ", explicitness=" + explicitness + ")";
    }
}
