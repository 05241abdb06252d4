/*
 * Packs many unrelated orderings into one Comparator: the type byte fixed at construction selects
 * a branch of compare, and context holds whatever that branch needs, such as a delegate
 * comparator, a string collection, a weight map or a list of sort orders. Most branches first ask
 * a delegate comparator and apply their own key only on a tie, so instances chain into multi-key
 * sorts. Tie-break keys compared as o2's value against o's sort descending, while those compared
 * as o's against o2's sort ascending. The list constructor fixes type 6 and rejects sort orders
 * that lack a key ordering.
 */
package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

public class CompositeComparator implements Comparator
{
    /**
     * Selects the branch of compare; values 0 to 18 have their own cases and any other value falls
     * into the string-collection ordering in default.
     */
    public final byte type;
    /**
     * Branch-specific input whose runtime type must match what the selected branch casts it to, or
     * compare throws ClassCastException.
     */
    public final Object context;
    
    /**
     * The caller must pair the type with a context of the matching kind; nothing is checked here.
     */
    public CompositeComparator(final Object context, final byte type) {
        this.type = type;
        this.context = context;
    }
    
    /**
     * Builds a type 6 query ordering over a list of SortOrder items and requires at least one of
     * them to order by FieldPathRef.KEY.
     */
    public CompositeComparator(final List context) {
        this.type = 6;
        boolean hasKeyOrdering = false;
        for (final Object item : context) {
            final SortOrder order = (SortOrder)item;
            // Once set, the flag stays true; every item is still cast to SortOrder, so a list
            // holding anything else fails here.
            if (hasKeyOrdering || order.field.equals(FieldPathRef.KEY)) {
                hasKeyOrdering = true;
            }
        }
        // The throw null after Checks.fail keeps the constructor from ever finishing with a list
        // that has no key ordering, even if fail returns.
        if (!hasKeyOrdering) {
            Checks.fail("QueryComparator needs to have a key ordering");
            throw null;
        }
        this.context = context;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final byte type = this.type;
        switch (type) {
            // Strings found in context sort before strings that are not, and natural String order
            // applies within each group. Example with context {"b"}: compare("b","a") returns -1,
            // compare("a","b") returns 1, and compare("a","c") returns "a".compareTo("c").
            default: {
                final Collection collection = (Collection)this.context;
                final String first = (String)o;
                final String second = (String)o2;
                int result = 1;
                if (collection.contains(first)) {
                    if (!collection.contains(second)) {
                        result = -1;
                    }
                    else {
                        result = first.compareTo(second);
                    }
                    return result;
                }
                if (collection.contains(second)) {
                    return result;
                }
                return first.compareTo(second);
            }
            // Delegates first; on a tie the higher fps comes first because o2's value is compared
            // against o's, and a missing fps counts as 0.
            case 18: {
                final int compare = ((CompositeComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    Comparable other = JsonUtils.getNumber((JsonObject)o2, "fps");
                    if (other == null) {
                        other = 0;
                    }
                    Comparable own = JsonUtils.getNumber((JsonObject)o, "fps");
                    if (own == null) {
                        own = 0;
                    }
                    return other.compareTo(own);
                }
                return compare;
            }
            // Same scheme as type 18, but the tie-break is bitrate, again descending with a
            // missing value treated as 0.
            case 17: {
                final int compare = ((CompositeComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    Comparable other = JsonUtils.getNumber((JsonObject)o2, "bitrate");
                    if (other == null) {
                        other = 0;
                    }
                    Comparable own = JsonUtils.getNumber((JsonObject)o, "bitrate");
                    if (own == null) {
                        own = 0;
                    }
                    return other.compareTo(own);
                }
                return compare;
            }
            // Field comparison first; ties go to the entry with the higher
            // InnerTubePlayerClient.codecRank, since o2's rank is compared against o's.
            case 16: {
                final int compare = ((FieldComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final int codecRank = InnerTubePlayerClient.codecRank((JsonObject)o2);
                    final int codecRank2 = InnerTubePlayerClient.codecRank((JsonObject)o);
                    return Integer.valueOf(codecRank).compareTo(codecRank2);
                }
                return compare;
            }
            // On a tie, audioSampleRate is read as a string and parsed in base 10, and a missing
            // or unparsable value becomes 0. For example, 48000 sorts before 44100, and both sort
            // before an absent rate.
            case 15: {
                final int compare = ((CompositeComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final String otherRate = JsonUtils.getString((JsonObject)o2, "audioSampleRate");
                    Integer other;
                    if (otherRate == null || (other = StringCheckKt.parseIntOrNull(10, otherRate)) == null) {
                        other = 0;
                    }
                    final String ownRate = JsonUtils.getString((JsonObject)o, "audioSampleRate");
                    Integer own;
                    if (ownRate == null || (own = StringCheckKt.parseIntOrNull(10, ownRate)) == null) {
                        own = 0;
                    }
                    return other.compareTo(own);
                }
                return compare;
            }
            // Like type 17, but the first comparison uses a FieldComparator delegate.
            case 14: {
                final int compare = ((FieldComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    Comparable other = JsonUtils.getNumber((JsonObject)o2, "bitrate");
                    if (other == null) {
                        other = 0;
                    }
                    Comparable own = JsonUtils.getNumber((JsonObject)o, "bitrate");
                    if (own == null) {
                        own = 0;
                    }
                    return other.compareTo(own);
                }
                return compare;
            }
            // Tie-break on EnergyPoint.energy, highest first.
            case 13: {
                final int compare = ((FieldComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final double energy = ((EnergyPoint)o2).energy;
                    final double energy2 = ((EnergyPoint)o).energy;
                    return Double.valueOf(energy).compareTo(energy2);
                }
                return compare;
            }
            // On a primary tie, numbers divisible by 4 get rank 0 and sort before the rest: 8
            // precedes 6, while 4 and 12 stay tied. intValue truncates any fraction before the
            // test.
            case 12: {
                final int compare = ((PrimaryComparator)this.context).compare(o, o2);
                if (compare != 0) {
                    return compare;
                }
                final int rank = ((Number)o).intValue() % 4 == 0 ? 0 : 1;
                final int otherRank = ((Number)o2).intValue() % 4 == 0 ? 0 : 1;
                return Integer.valueOf(rank).compareTo(otherRank);
            }
            // Entries for which the ContentActionBlock predicate returns true sort first; both
            // arguments are cast to CacheKey2.
            case 11: {
                final CacheKey2 cacheKey2 = (CacheKey2)o;
                final ContentActionBlock contentActionBlock = (ContentActionBlock)this.context;
                final int rank = ((Boolean)contentActionBlock.invoke(cacheKey2)).booleanValue() ? 0 : 1;
                final int otherRank = ((Boolean)contentActionBlock.invoke((CacheKey2)o2)).booleanValue() ? 0 : 1;
                return Integer.valueOf(rank).compareTo(otherRank);
            }
            // Tracks with a higher weight in the map, keyed by a CacheKey3 of the track id, sort
            // first, and an absent weight counts as 0.5. Example: a weight of 0.9 for o and none
            // for o2 compares 0.5 with 0.9, giving -1, so o comes first.
            case 10: {
                final Track track = (Track)o2;
                final HashMap map = (HashMap)this.context;
                final String id = track.trackId;
                final Float weight = (Float)map.get(new CacheKey3(id));
                final Float value = weight != null ? weight : 0.5f;
                final Float otherWeight = (Float)map.get(new CacheKey3(((Track)o).trackId));
                return value.compareTo(otherWeight != null ? otherWeight : 0.5f);
            }
            // Lower getPriority values sort first; equal priorities fall back to class names, so
            // different classes with the same priority still get a fixed order.
            case 9: {
                final CompatUtils compatUtils = (CompatUtils)this.context;
                final int difference = compatUtils.getPriority(o) - compatUtils.getPriority(o2);
                if (difference != 0) {
                    return difference;
                }
                final String name = o.getClass().getName();
                final String name2 = o2.getClass().getName();
                return name.compareTo(name2);
            }
            // Tie-break on NodeEntry.order ascending.
            case 8: {
                final int compare = ((CompositeComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final int order = ((NodeEntry)o).order;
                    final int order2 = ((NodeEntry)o2).order;
                    return Integer.valueOf(order).compareTo(order2);
                }
                return compare;
            }
            // On a delegate tie, nodes are ordered by their top coordinate, and by column through
            // LayoutHelper.compareInts only when the tops are exactly equal.
            case 7: {
                int compare = ((Comparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final ComposeViewNode node = ((NodeEntry)o).node;
                    final ComposeViewNode node2 = ((NodeEntry)o2).node;
                    if (node.top() == node2.top()) {
                        compare = LayoutHelper.compareInts(node.column(), node2.column());
                    }
                    else {
                        compare = Float.compare(node.top(), node2.top());
                    }
                }
                return compare;
            }
            // Walks the sort orders in list order. Each one compares either the document keys or
            // the values at its field, multiplied by MessageFormat2.sign(direction), and the first
            // non-zero result decides. The result is 0 only when every order ties.
            case 6: {
                final DocumentEntry document = (DocumentEntry)o;
                final DocumentEntry document2 = (DocumentEntry)o2;
                final List list = (List)this.context;
                for (final Object item : list) {
                    final SortOrder order = (SortOrder)item;
                    final int direction = order.direction;
                    final FieldPathRef field = order.field;
                    int result;
                    if (field.equals(FieldPathRef.KEY)) {
                        result = MessageFormat2.sign(direction) * document.key.compareWith(document2.key);
                    }
                    else {
                        final ProtoValue value = document.data.valueAt(field);
                        final ProtoValue value2 = document2.data.valueAt(field);
                        result = MessageFormat2.sign(direction) * ValueUtil.compareValues(value, value2);
                    }
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            }
            // Tie-break on TimestampedEntry.timestamp, largest first.
            case 5: {
                final int compare = ((FieldComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final long timestamp = ((TimestampedEntry)o2).timestamp;
                    final long timestamp2 = ((TimestampedEntry)o).timestamp;
                    return Long.valueOf(timestamp).compareTo(timestamp2);
                }
                return compare;
            }
            // Tie-break on ReceivedValue.index ascending, so values the delegate treats as equal
            // keep their index order.
            case 4: {
                final int compare = ((ChainedComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final int index = ((ReceivedValue)o).index;
                    final int index2 = ((ReceivedValue)o2).index;
                    return Integer.valueOf(index).compareTo(index2);
                }
                return compare;
            }
            // On a tie, received values whose Track kind is SONG sort before every other kind.
            case 3: {
                int compare = ((CompositeComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final int rank = ((Track)((ReceivedValue)o).value).kind == MediaKind.SONG ? 0 : 1;
                    final int otherRank = ((Track)((ReceivedValue)o2).value).kind == MediaKind.SONG ? 0 : 1;
                    compare = Integer.valueOf(rank).compareTo(otherRank);
                }
                return compare;
            }
            // Values whose track title matches the ImportItem title according to
            // TrackMatcher.sameTitle sort first; no delegate is consulted, so any other pair
            // compares as 0.
            case 2: {
                final Track track2 = (Track)((ReceivedValue)o).value;
                final ImportItem importItem = (ImportItem)this.context;
                final String title = importItem.title;
                final String title2 = track2.title;
                int rank;
                if (TrackMatcher.sameTitle(title, title2)) {
                    rank = 0;
                }
                else {
                    rank = 1;
                }
                final Track track3 = (Track)((ReceivedValue)o2).value;
                final String title3 = importItem.title;
                final String title4 = track3.title;
                int otherRank = 0;
                if (!TrackMatcher.sameTitle(title3, title4)) {
                    otherRank = 1;
                }
                return Integer.valueOf(rank).compareTo(otherRank);
            }
            // Tie-break on the MatchDifficulty rank of each candidate's tier, with the higher rank
            // first.
            case 1: {
                final int compare = ((CompositeComparator)this.context).compare(o, o2);
                if (compare == 0) {
                    final int rank = MatchDifficulty.rank(((SearchCandidate)o2).tier);
                    final int rank2 = MatchDifficulty.rank(((SearchCandidate)o).tier);
                    return Integer.valueOf(rank).compareTo(rank2);
                }
                return compare;
            }
            // Candidates that MatchDifficulty.isMatch accepts for the context track sort before
            // those it rejects; with no delegate, two accepted or two rejected candidates tie.
            case 0: {
                final SearchCandidate candidate = (SearchCandidate)o;
                final Track track4 = (Track)this.context;
                int rank;
                if (MatchDifficulty.isMatch(track4, candidate)) {
                    rank = 0;
                }
                else {
                    rank = 1;
                }
                int otherRank = 1;
                if (MatchDifficulty.isMatch(track4, (SearchCandidate)o2)) {
                    otherRank = 0;
                }
                return Integer.valueOf(rank).compareTo(otherRank);
            }
        }
    }
    
    /**
     * Selects the type 16 codec-rank tie-break on top of the given field comparator.
     */
    public CompositeComparator(final FieldComparator context, final InnerTubePlayerClient client) {
        this.type = 16;
        this.context = context;
    }
}
