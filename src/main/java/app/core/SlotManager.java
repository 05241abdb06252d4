/*
 * Keeps one optional Slot for each item of a SearchQuery, indexed to match query.items.
 * updateSlots resizes the slot array to the item count and resets the slots that fall off the end.
 * It then creates or reuses a slot for each item whose value is a SlotConfig, copies first, middle
 * and last into it, and clears the slot for any other item. The same call also rebuilds buffer
 * from the query's totalSize and stores the current index. pushSample is the entry point that
 * picks that index from one half of a packed value.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public final class SlotManager {
    public Constraints buffer;
    public int currentIndex;
    public int lastIndex;
    public int firstSize;
    public int lastSize;
    public final SlotOwner owner;
    public Slot[] slots;
    public int slotCount;

    public SlotManager(SlotOwner owner) {
        this.owner = owner;
        this.slots = VoiceFilter.EMPTY_SLOTS;
        // slotCount starts at 1 and every updateSlots call sets it back to 1.
        this.slotCount = 1;
    }

    public static void pushSample(SlotManager slotManager, SearchQuery query, LayoutProvider layout, SlotTarget target, int start, int end, boolean high) {
        slotManager.owner.getClass();
        // For example, packed 0x0000000500000003 gives 3 when high is false and 5 when high is
        // true.
        long packed = query.getPacked(0);
        // takes the low or the high 32 bits of the packed value
        slotManager.updateSlots(query, layout, target, start, end, (int) (!high ? packed & 0xffffffffL : packed >> 32));
    }

    public final void updateSlots(SearchQuery query, LayoutProvider layout, SlotTarget target, int firstSize, int lastSize, int index) {
        List items = query.items;
        Slot[] slots = this.slots;
        int length = slots.length;
        int i = 0;
        // This scan only decides whether firstSize and lastSize are stored. If any slot is active,
        // the loop stops early and the earlier sizes stay in place.
        while (true) {
            if (i >= length) {
                this.firstSize = firstSize;
                this.lastSize = lastSize;
                break;
            }
            Slot slot = slots[i];
            if (slot != null && slot.active) {
                break;
            }
            i++;
        }

        // Slots at or beyond the item count are reset before Arrays.copyOf trims them. With 5
        // slots and 3 items, slots 3 and 4 are reset and the array shrinks to 3; growing the array
        // pads it with nulls.
        int size = items.size();
        int slotsLength = this.slots.length;
        Slot[] current;
        while (true) {
            current = this.slots;
            if (size >= slotsLength) {
                break;
            }
            Slot slot = current[size];
            if (slot != null) {
                slot.reset();
            }
            size++;
        }
        if (current.length != items.size()) {
            this.slots = Arrays.copyOf(this.slots, items.size());
        }

        long totalSize = query.totalSize;
        this.buffer = new Constraints(totalSize);
        this.currentIndex = index;
        this.lastIndex = 0;
        this.slotCount = 1;

        int itemCount = items.size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            Object value = ((Item) items.get(itemIndex)).getValue();
            SlotConfig config = value instanceof SlotConfig ? (SlotConfig) value : null;
            Slot[] slotsNow = this.slots;
            // An item with no SlotConfig has its slot reset and set to null. An existing slot is
            // reused, so layout and target apply only when a slot is first created.
            if (config == null) {
                Slot slot = slotsNow[itemIndex];
                if (slot != null) {
                    slot.reset();
                }
                this.slots[itemIndex] = null;
            } else {
                Slot slot = slotsNow[itemIndex];
                if (slot == null) {
                    slot = new Slot(layout, target, new ComputeTask(owner, (byte) 0));
                    this.slots[itemIndex] = slot;
                }
                slot.first = config.first;
                slot.middle = config.middle;
                slot.last = config.last;
            }
        }
    }
}
