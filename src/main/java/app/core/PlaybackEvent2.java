/*
 * Protocol-buffer lite message for a playback event: a title, timing fields in ms, a repeat count
 * and a repeated list of PlaybackItem. Each setter sets a bit in bitField (title 1, duration 2,
 * start 4, buffered 16, end 32, position 64; 8 is read for repeatCount), so the has methods can
 * tell a value set to zero from one never set. The items list starts as a shared empty list and is
 * copied into a mutable list by ensureItemsMutable before its first change. s answers the
 * generated-code requests by number, and newBuilder asks the default instance for a builder.
 */
package app.core;


import java.util.List;
import java.util.Objects;

public final class PlaybackEvent2 extends GeneratedMessageLite {
    private static final PlaybackEvent2 DEFAULT_INSTANCE;
    private int bitField;
    private long bufferedMs;
    private long durationMs;
    private long endTime;
    /**
     * Starts as the shared empty list; it must not be changed in place, which is why every mutator
     * calls ensureItemsMutable first.
     */
    private ProtoList items = ObjectArrayList2.EMPTY_LIST;
    private long positionMs;
    private int repeatCount;
    private long startTime;
    private String title = "";

    static {
        PlaybackEvent2 playbackEvent2 = new PlaybackEvent2();
        DEFAULT_INSTANCE = playbackEvent2;
        // Registers the default instance with GeneratedMessageLite under this class when the class
        // loads.
        GeneratedMessageLite.o(PlaybackEvent2.class, playbackEvent2);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.dynamicMethod(5, null);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final boolean hasStartTime() {
        return (this.bitField & 4) != 0;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasRepeatCount() {
        return (this.bitField & 8) != 0;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    public final boolean hasEndTime() {
        return (this.bitField & 32) != 0;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final boolean hasPositionMs() {
        return (this.bitField & 64) != 0;
    }

    public final long getPositionMs() {
        return this.positionMs;
    }

    public final boolean hasDurationMs() {
        return (this.bitField & 2) != 0;
    }

    public final void setItems(int i, PlaybackItem playbackItem) {
        ensureItemsMutable();
        this.items.set(i, playbackItem);
    }

    public final void addItems(PlaybackItem playbackItem) {
        // A null item is rejected before any copy is made, so a failed add leaves items untouched.
        Objects.requireNonNull(playbackItem);
        ensureItemsMutable();
        this.items.add(playbackItem);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsMutable();
        MessageLists.addAll(iterable, this.items);
    }

    public final void clearItems() {
        // Puts the shared empty list back rather than clearing in place, so a list returned
        // earlier by getItemsList keeps its contents.
        this.items = ObjectArrayList2.EMPTY_LIST;
    }

    public final void removeItems(int i) {
        ensureItemsMutable();
        this.items.remove(i);
    }

    public final void setTitle(String str) {
        // A null title throws before the presence bit is set, so the message stays unchanged.
        Objects.requireNonNull(str);
        this.bitField |= 1;
        this.title = str;
    }

    public final void setDurationMs(long j) {
        this.bitField |= 2;
        this.durationMs = j;
    }

    public final void setStartTime(long j) {
        this.bitField |= 4;
        this.startTime = j;
    }

    public final void setBufferedMs(long j) {
        this.bitField |= 16;
        this.bufferedMs = j;
    }

    public final void setEndTime(long j) {
        this.bitField |= 32;
        this.endTime = j;
    }

    public final void setPositionMs(long j) {
        this.bitField |= 64;
        this.positionMs = j;
    }

    public final List getItemsList() {
        // Returns the live field, not a copy; it may be the shared empty list until the first
        // mutation.
        return this.items;
    }

    public final PlaybackItem getItems(int i) {
        return (PlaybackItem) this.items.get(i);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void ensureItemsMutable() {
        ProtoList protoList = this.items;
        // An already mutable list is edited in place; otherwise a mutable copy replaces it, so the
        // shared empty list is never changed.
        if (((BaseMutableList) protoList).mutable) {
            return;
        }
        this.items = CapacityCalculator.mutableCopy(protoList);
    }

    @Override
    public final Object s(int i) {
        // Cases are offset by one: i = 3 gives the field layout, 4 a new instance, 5 a new
        // builder, 6 the default instance and 7 the value from GeneratedMessageLite.m.
        switch (i - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", PlaybackItem.class, "", "", "", "", "", "", ""});
            case 3:
                return new PlaybackEvent2();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.m(PlaybackEvent2.class);
            default:
                return null;
        }
    }
}
