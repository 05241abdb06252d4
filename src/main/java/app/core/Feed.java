/*
 * Immutable value type holding a feed's sections, optional title, filter list, backdrop artwork
 * and optional next string. The constructor fills in defaults for arguments whose mask bit is set.
 * equals, hashCode and toString all cover the same five fields in the same order, so a new field
 * must be added to all three.
 */
package app.core;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class Feed {
    public final List sections;
    public final String title;
    public final List filters;
    public final ArtworkSource backdrop;
    public final String next;

    /**
     * Each set bit in mask replaces one argument before assignment: 2 clears the title, 4 uses an
     * empty list for filters, 8 uses ArtworkSource.DEFAULT and 16 clears next, while groups has no
     * bit. For example, mask 6 gives a null title and empty filters but keeps the given backdrop
     * and next.
     */
    public Feed(List groups, String displayName, ArrayList displayName2, ArtworkSource defaultArtwork, String baseUrl, int mask) {
        List filters = displayName2;
        if ((mask & 2) != 0) {
            displayName = null;
        }
        if ((mask & 4) != 0) {
            filters = EmptyList.INSTANCE;
        }
        if ((mask & 8) != 0) {
            defaultArtwork = ArtworkSource.DEFAULT;
        }
        if ((mask & 16) != 0) {
            baseUrl = null;
        }
        this.sections = groups;
        this.title = displayName;
        this.filters = filters;
        this.backdrop = defaultArtwork;
        this.next = baseUrl;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a Feed whose lists and
        // backdrop are equal, whose title matches under LayoutHelper.equalsNullSafe, and whose
        // next is either null on both sides or equal.
        if (this != other) {
            if (other instanceof Feed) {
                Feed feed = (Feed) other;
                if (this.sections.equals(feed.sections) && LayoutHelper.equalsNullSafe(this.title, feed.title) && this.filters.equals(feed.filters) && this.backdrop.equals(feed.backdrop)) {
                    String str = this.next;
                    String str2 = feed.next;
                    boolean same;
                    if (str != null) {
                        same = str2 != null && str.equals(str2);
                    } else {
                        same = str2 == null;
                    }
                    if (same) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash;
        // Title and next each contribute 0 when null, and next is added last without a further
        // multiply by 31.
        int hashCode = this.sections.hashCode() * 31;
        String str = this.title;
        if (str != null) {
            titleHash = str.hashCode();
        } else {
            titleHash = 0;
        }
        int hashCode2 = CapacityCalculator.mixHash(this.backdrop, CapacityCalculator.mixHash(this.filters, (hashCode + titleHash) * 31, 31), 31);
        String str2 = this.next;
        if (str2 != null) {
            return hashCode2 + str2.hashCode();
        }
        return hashCode2;
    }

    @Override
    public final String toString() {
        String str;
        String str2 = this.next;
        if (str2 == null) {
            str = "null";
        } else {
            str = Escaper.escape(str2);
        }
        // Only next goes through Escaper.escape; the other fields are appended with their own
        // toString, and a null next prints as null.
        StringBuilder sb = new StringBuilder("Feed(sections=");
        sb.append(this.sections);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", filters=");
        sb.append(this.filters);
        sb.append(", backdrop=");
        sb.append(this.backdrop);
        sb.append(", next=");
        return Formatter.finish(sb, str, ")");
    }
}
