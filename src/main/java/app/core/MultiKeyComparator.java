/*
 * Implements many unrelated orderings in one class, choosing one by the kind byte fixed at
 * construction. compare switches on kind and casts both arguments to the type that kind expects,
 * so a comparator used on other elements throws ClassCastException. The five static instances
 * cover kinds 0 to 4; other kinds are made through the constructors, and any kind above 28 falls
 * to the default branch. Several kinds share the same ordering, such as 5 and 13, or 15, 19 and
 * 20.
 */
package app.core;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

/**
 * Comparator whose ordering is chosen by {@code kind}.
 */
public final class MultiKeyComparator implements Comparator {

    public static final MultiKeyComparator FOCUS_ORDER = new MultiKeyComparator((byte) 0);
    public static final MultiKeyComparator LEFT_TO_RIGHT = new MultiKeyComparator((byte) 1);
    public static final MultiKeyComparator Z_INDEX_DESCENDING = new MultiKeyComparator((byte) 2);
    public static final MultiKeyComparator RIGHT_TO_LEFT = new MultiKeyComparator((byte) 3);
    public static final MultiKeyComparator TOP_TO_BOTTOM = new MultiKeyComparator((byte) 4);

    /**
     * Selects the branch in compare; values 0 to 28 have their own case and every other value uses
     * the default.
     */
    public final byte kind;

    public MultiKeyComparator(byte b) {
        this.kind = b;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int v;
        byte kind = this.kind;
        switch (kind) {
            // Focus order: nodes eligible for focus search sort before ineligible ones, two
            // ineligible nodes tie, and two eligible nodes in the same layout node tie; otherwise
            // the first differing ancestor decides by place order.
            case 0: {
                final FocusTarget n = (FocusTarget) o;
                final FocusTarget n2 = (FocusTarget) o2;
                if (StateFactory.isEligibleForFocusSearch(n) && StateFactory.isEligibleForFocusSearch(n2)) {
                    final ComposeViewNode nearestAncestor = AppUtils4.requireLayoutNode(n);
                    final ComposeViewNode nearestAncestor2 = AppUtils4.requireLayoutNode(n2);
                    if (!LayoutHelper.equalsNullSafe(nearestAncestor, nearestAncestor2)) {
                        // Ancestor chains, root first
                        Object[] nearestAncestorChain = new ComposeViewNode[16];
                        int size = 0;
                        // Each loop prepends by shifting the filled part one slot right, so after
                        // walking up from the node the root sits at index 0; capacity starts at 16
                        // and at least doubles when full, so a 17th entry grows it to 32.
                        for (ComposeViewNode composeViewNode = nearestAncestor; composeViewNode != null; composeViewNode = composeViewNode.getParent()) {
                            int newSize = size + 1;
                            if (nearestAncestorChain.length < newSize) {
                                int length = nearestAncestorChain.length;
                                Object[] grown = new Object[Math.max(newSize, length * 2)];
                                System.arraycopy(nearestAncestorChain, 0, grown, 0, length);
                                nearestAncestorChain = grown;
                            }
                            if (size != 0) {
                                System.arraycopy(nearestAncestorChain, 0, nearestAncestorChain, 1, size);
                            }
                            nearestAncestorChain[0] = composeViewNode;
                            size++;
                        }
                        Object[] nearestAncestorChain2 = new ComposeViewNode[16];
                        int size2 = 0;
                        for (ComposeViewNode composeViewNode2 = nearestAncestor2; composeViewNode2 != null; composeViewNode2 = composeViewNode2.getParent()) {
                            int newSize = size2 + 1;
                            if (nearestAncestorChain2.length < newSize) {
                                int length = nearestAncestorChain2.length;
                                Object[] grown = new Object[Math.max(newSize, length * 2)];
                                System.arraycopy(nearestAncestorChain2, 0, grown, 0, length);
                                nearestAncestorChain2 = grown;
                            }
                            if (size2 != 0) {
                                System.arraycopy(nearestAncestorChain2, 0, nearestAncestorChain2, 1, size2);
                            }
                            nearestAncestorChain2[0] = composeViewNode2;
                            size2++;
                        }
                        // Walks both chains from the root; the first depth where they differ holds
                        // sibling subtrees, and their place order decides. For chains root, A, B
                        // and root, A, C the loop stops at depth 2 and compares B with C.
                        for (int toIndex2 = Math.min(size, size2) - 1, i = 0; i <= toIndex2; ++i) {
                            final ComposeViewNode composeViewNode3 = (ComposeViewNode) nearestAncestorChain[i];
                            final ComposeViewNode composeViewNode4 = (ComposeViewNode) nearestAncestorChain2[i];
                            if (!LayoutHelper.equalsNullSafe(composeViewNode3, composeViewNode4)) {
                                return LayoutHelper.compareInts(composeViewNode3.getPlaceOrder(), composeViewNode4.getPlaceOrder());
                            }
                        }
                        // Reached only when every depth up to the shorter chain matched, which
                        // means one chain is a prefix of the other.
                        Assertions.fail("Could not find a common ancestor between the two FocusModifiers.");
                        return 0;
                    }
                    return 0;
                } else if (StateFactory.isEligibleForFocusSearch(n)) {
                    // Only o is eligible, so it comes first.
                    return -1;
                } else {
                    if (StateFactory.isEligibleForFocusSearch(n2)) {
                        return 1;
                    }
                    return 0;
                }
            }
            // Left to right: smaller left edge first, then smaller top, then smaller bottom, then
            // smaller right.
            case 1:
                BoundedNode bounded = (BoundedNode) o;
                BoundedNode bounded2 = (BoundedNode) o2;
                FloatRect h = bounded.getBounds();
                FloatRect h2 = bounded2.getBounds();
                int compare = Float.compare(h.left, h2.left);
                if (compare != 0) {
                    return compare;
                }
                int compare2 = Float.compare(h.top, h2.top);
                if (compare2 != 0) {
                    return compare2;
                }
                int compare3 = Float.compare(h.bottom, h2.bottom);
                if (compare3 == 0) {
                    return Float.compare(h.right, h2.right);
                }
                return compare3;
            // Higher zIndex first, since the arguments are swapped; equal zIndex falls back to
            // ascending hashCode so distinct nodes rarely tie.
            case 2:
                ComposeViewNode composeViewNode5 = (ComposeViewNode) o;
                ComposeViewNode composeViewNode6 = (ComposeViewNode) o2;
                int compare4 = LayoutHelper.compareInts(composeViewNode6.zIndex, composeViewNode5.zIndex);
                if (compare4 == 0) {
                    return LayoutHelper.compareInts(composeViewNode5.hashCode(), composeViewNode6.hashCode());
                }
                return compare4;
            // Right to left: larger right edge first, then smaller top, then smaller bottom, and
            // finally larger left.
            case 3:
                BoundedNode bounded3 = (BoundedNode) o;
                BoundedNode bounded4 = (BoundedNode) o2;
                FloatRect h3 = bounded3.getBounds();
                FloatRect h4 = bounded4.getBounds();
                int compare5 = Float.compare(h4.right, h3.right);
                if (compare5 != 0) {
                    return compare5;
                }
                int compare6 = Float.compare(h3.top, h4.top);
                if (compare6 != 0) {
                    return compare6;
                }
                int compare7 = Float.compare(h3.bottom, h4.bottom);
                if (compare7 == 0) {
                    return Float.compare(h4.left, h3.left);
                }
                return compare7;
            // Top to bottom over indexed rects: smaller top first, then smaller bottom; the index
            // itself is ignored.
            case 4:
                IndexedValue accountTarget = (IndexedValue) o;
                IndexedValue accountTarget2 = (IndexedValue) o2;
                int compare8 = Float.compare(((FloatRect) accountTarget.getValue()).top, ((FloatRect) accountTarget2.getValue()).top);
                if (compare8 == 0) {
                    return Float.compare(((FloatRect) accountTarget.getValue()).bottom, ((FloatRect) accountTarget2.getValue()).bottom);
                }
                return compare8;
            // Older files first by last-modified time; a file whose time cannot be read reports 0
            // and sorts first.
            case 5:
                File file = (File) o;
                File file2 = (File) o2;
                return Long.valueOf(file.lastModified()).compareTo(file2.lastModified());
            // Lower priority value first; kind 7 orders the same way.
            case 6:
                return Integer.valueOf(((PriorityItem) o).priority).compareTo(((PriorityItem) o2).priority);
            case 7:
                return Integer.valueOf(((PriorityItem) o).priority).compareTo(((PriorityItem) o2).priority);
            // Case-insensitive name order using Locale.ROOT lowercasing, so the result does not
            // depend on the device locale; "alpha" sorts before "Beta". Kinds 14 and 18 do the
            // same for their types.
            case 8:
                NamedEntry entry = (NamedEntry) o;
                NamedEntry entry2 = (NamedEntry) o2;
                String lowerCase = entry.name.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                String lowerCase2 = entry2.name.toLowerCase(Locale.ROOT);
                lowerCase2.getClass();
                return ((Comparable) lowerCase).compareTo((Object) lowerCase2);
            // Ascending zIndex with the same hashCode tie-break, the reverse of kind 2.
            case 9:
                ComposeViewNode composeViewNode7 = (ComposeViewNode) o;
                ComposeViewNode composeViewNode8 = (ComposeViewNode) o2;
                int compare9 = LayoutHelper.compareInts(composeViewNode7.zIndex, composeViewNode8.zIndex);
                if (compare9 == 0) {
                    return LayoutHelper.compareInts(composeViewNode7.hashCode(), composeViewNode8.hashCode());
                }
                return compare9;
            // Newer first: o2's timestamp is compared against o's, reversing the natural order.
            case 10:
                TimestampedEntry timedEntry = (TimestampedEntry) o2;
                return Long.valueOf(timedEntry.timestamp).compareTo(((TimestampedEntry) o).timestamp);
            // Ascending by each pair's first Double, through EffectHelper.compareValues.
            case 11:
                Pair accountTarget3 = (Pair) o;
                Pair accountTarget4 = (Pair) o2;
                return EffectHelper.compareValues((Double) accountTarget3.getFirst(), (Double) accountTarget4.getFirst());
            // Ascending by band frequency.
            case 12:
                Float fValueOf = Float.valueOf(((BiquadBand) o).hz);
                Float fValueOf2 = Float.valueOf(((BiquadBand) o2).hz);
                return fValueOf.compareTo(fValueOf2);
            case 13:
                File file3 = (File) o;
                File file4 = (File) o2;
                return Long.valueOf(file3.lastModified()).compareTo(file4.lastModified());
            case 14:
                NamedItem item = (NamedItem) o;
                NamedItem item2 = (NamedItem) o2;
                String lowerCase3 = item.name.toLowerCase(Locale.ROOT);
                lowerCase3.getClass();
                String lowerCase4 = item2.name.toLowerCase(Locale.ROOT);
                lowerCase4.getClass();
                return ((Comparable) lowerCase3).compareTo((Object) lowerCase4);
            // Lyrics lines by start time, earliest first; kinds 19 and 20 are identical and kind
            // 21 applies the same order to the value inside an IndexedValue.
            case 15:
                LyricsLine lyricsLine = (LyricsLine) o;
                LyricsLine lyricsLine2 = (LyricsLine) o2;
                return Long.valueOf(lyricsLine.startMs).compareTo(lyricsLine2.startMs);
            // Keys each download on whether its status differs from Keeping; since false sorts
            // before true, Keeping entries come first.
            case 16:
                Boolean boolValueOf = Boolean.valueOf(((DownloadInfo) o).status != DownloadState.Keeping);
                return boolValueOf.compareTo(Boolean.valueOf(((DownloadInfo) o2).status != DownloadState.Keeping));
            // Ascending by the IndexedValue's index, through EffectHelper.compareValues.
            case 17:
                IndexedValue accountTarget5 = (IndexedValue) o;
                IndexedValue accountTarget6 = (IndexedValue) o2;
                return EffectHelper.compareValues((Integer) accountTarget5.getIndex(), (Integer) accountTarget6.getIndex());
            case 18:
                FolderCount folderCount = (FolderCount) o;
                FolderCount folderCount2 = (FolderCount) o2;
                Comparable lowerCase5 = folderCount.name.toLowerCase(Locale.ROOT);
                lowerCase5.getClass();
                String lowerCase6 = folderCount2.name.toLowerCase(Locale.ROOT);
                lowerCase6.getClass();
                return lowerCase5.compareTo(lowerCase6);
            case 19:
                LyricsLine lyricsLine3 = (LyricsLine) o;
                LyricsLine lyricsLine4 = (LyricsLine) o2;
                return Long.valueOf(lyricsLine3.startMs).compareTo(lyricsLine4.startMs);
            case 20:
                LyricsLine lyricsLine5 = (LyricsLine) o;
                LyricsLine lyricsLine6 = (LyricsLine) o2;
                return Long.valueOf(lyricsLine5.startMs).compareTo(lyricsLine6.startMs);
            case 21:
                IndexedValue accountTarget7 = (IndexedValue) o;
                IndexedValue accountTarget8 = (IndexedValue) o2;
                return Long.valueOf(((LyricsLine) accountTarget7.getValue()).startMs).compareTo(((LyricsLine) accountTarget8.getValue()).startMs);
            // Narrowest image first; kind 23 is the same.
            case 22:
                ArtworkImage track2 = (ArtworkImage) o;
                ArtworkImage track22 = (ArtworkImage) o2;
                return Integer.valueOf(track2.width).compareTo(track22.width);
            case 23:
                ArtworkImage track23 = (ArtworkImage) o;
                ArtworkImage track24 = (ArtworkImage) o2;
                return Integer.valueOf(track23.width).compareTo(track24.width);
            // Ascending by the id of each entry's key.
            case 24:
                KeyedEntry keyed = (KeyedEntry) o;
                KeyedEntry keyed2 = (KeyedEntry) o2;
                return Long.valueOf(keyed.key.getId()).compareTo(Long.valueOf(keyed2.key.getId()));
            // Ranks priority strings case-insensitively as critical 2, high 1 and anything else 0,
            // then compares o2's rank with o's, so higher ranks come first. For o "high" and o2
            // "Critical" the call is compare(2, 1), which is positive and puts o2 first.
            case 25:
                AnnouncementItem announcementItem = (AnnouncementItem) o2;
                AnnouncementItem announcementItem2 = (AnnouncementItem) o;
                int i3 = 1;
                if (announcementItem.priority.equalsIgnoreCase("critical")) {
                    v = 2;
                } else if (announcementItem.priority.equalsIgnoreCase("high")) {
                    v = 1;
                } else {
                    v = 0;
                }
                if (announcementItem2.priority.equalsIgnoreCase("critical")) {
                    i3 = 2;
                } else if (!announcementItem2.priority.equalsIgnoreCase("high")) {
                    i3 = 0;
                }
                return Integer.valueOf(v).compareTo(Integer.valueOf(i3));
            // Newest first by timestamp, as in kind 27.
            case 26:
                ActionGroup actionGroup = (ActionGroup) o2;
                return Long.valueOf(actionGroup.timestamp).compareTo(Long.valueOf(((ActionGroup) o).timestamp));
            case 27:
                ActionGroup actionGroup2 = (ActionGroup) o2;
                return Long.valueOf(actionGroup2.timestamp).compareTo(Long.valueOf(((ActionGroup) o).timestamp));
            // Ascending by the value GlyphPathBuilder.extremum gives each array with false.
            case 28:
                return ((Comparable) Float.valueOf(GlyphPathBuilder.extremum((float[]) o, false))).compareTo((Object) Float.valueOf(GlyphPathBuilder.extremum((float[]) o2, false)));
            // Every kind not listed above lands here: descending by the value extremum gives with
            // true, since o2 is compared against o.
            default:
                return ((Comparable) Float.valueOf(GlyphPathBuilder.extremum((float[]) o2, true))).compareTo((Object) Float.valueOf(GlyphPathBuilder.extremum((float[]) o, true)));
        }
    }

    public MultiKeyComparator(GlyphPathBuilder builder, byte b) {
        this.kind = b;
    }
}
