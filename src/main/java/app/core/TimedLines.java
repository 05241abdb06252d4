/*
 * Value holder for lyric lines, with a credit text and a flag for estimated timing, compared by
 * those three fields.
 */
package app.core;

import java.util.List;

/**
 * Timed lines with an "estimated" flag and a credit text.
 */
public final class TimedLines
        implements LineSet {

    public final List<LyricsLine> lines;
    public final boolean estimated;
    public final String credit;

    /** credit and estimated under the names the lyrics page reads (estimated: timed by the app itself). */
    public final String source;
    public final boolean selfTimed;

    public TimedLines(String credit, List lines, boolean estimated) {
        this.lines = lines;
        this.estimated = estimated;
        this.credit = credit;
        // source and selfTimed always mirror credit and estimated, so equals and hashCode can
        // leave them out.
        this.source = credit;
        this.selfTimed = estimated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimedLines)) return false;
        TimedLines t = (TimedLines) o;
        return LayoutHelper.equalsNullSafe(lines, t.lines) &&
                estimated == t.estimated &&
                LayoutHelper.equalsNullSafe(credit, t.credit);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike; lines
        // and credit must be non-null here.
        int result = DataClassUtils.combineHash(lines.hashCode() * 31, 31, estimated);
        return credit.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints as Timed(lines=..., estimated=..., credit=...).
        return DataClassUtils.appendAndBuild(new StringBuilder("Timed(lines=").append(lines)
                .append(", estimated=").append(estimated).append(", credit="), credit, ")");
    }
}
