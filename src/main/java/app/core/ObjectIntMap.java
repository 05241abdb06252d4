/*
 * Maps keys to primitive int values in an open-addressing table whose slot states sit in a
 * separate array of control bytes, read eight at a time as one long. A control byte is 0x80 for
 * empty, 0xFE for deleted, 0xFF for the sentinel after the last slot, or the low seven bits of a
 * key's mixed hash when full. Lookups and inserts hash the key, pick a starting slot from the
 * upper hash bits and probe whole groups of eight. An insert that finds no room either compacts
 * deleted slots in place or doubles the table through allocate. keys and values are parallel
 * arrays indexed by slot.
 */
package app.core;

import java.util.Arrays;

/**
 * A hash-based implementation that stores keys and primitive integer values.
 *
 * Keys are placed in backing slots using open addressing; each slot has a control byte and the
 * probe walks groups of eight control bytes at a time.
 */
public final class ObjectIntMap {

    /**
     * One byte per slot, packed into longs low byte first: byte i sits in word i >> 3 at bit (i &
     * 7) * 8.
     */
    public long[] control;
    /**
     * Serves as both the slot count and the probe mask; 0 means no table has been allocated.
     */
    public int capacityMask;
    /**
     * How many more empty slots inserts may use before the table is rebuilt; filling a deleted
     * slot does not lower it.
     */
    public int growthLeft;

    public int size;
    /**
     * A slot's key and value are meaningful only while its control byte is full, below 128.
     */
    public Object[] keys;
    public int[] values;

    public ObjectIntMap() {
        this(6);
    }

    public ObjectIntMap(int capacity) {
        this.control = ControlBytes.EMPTY;
        this.keys = EmptyArrays.EMPTY_OBJECTS;
        this.values = EmptyArrays.EMPTY_INTS;
        if (capacity < 0) {
            Preconditions.throwIllegalArgument("Capacity must be a positive value.");
        }
        allocate(ControlBytes.capacityFor(capacity));
    }

    /**
     * Marks every control byte empty, mirror bytes included, then puts the sentinel back; values
     * are not cleared because they are only read through full slots.
     */
    public final void clear() {
        size = 0;
        long[] control = this.control;
        if (control != ControlBytes.EMPTY) {
            Arrays.fill(control, -9187201950435737472L);

            // restore the sentinel byte after the last slot
            long[] words = this.control;
            int mask = capacityMask;
            words[mask >> 3] = (words[mask >> 3] & ~(255L << ((mask & 7) << 3))) | 255L << ((mask & 7) << 3);
        }

        Object[] keys = this.keys;
        Arrays.fill(keys, 0, capacityMask, null);

        // With size at 0, the whole growth limit is available again.
        growthLeft = ControlBytes.growthLimit(capacityMask) - size;
    }

    /**
     * Returns the first slot, in probe order from hash & mask, whose byte is empty or deleted. It
     * never compares keys, so the caller must already know the key is absent.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.capacityMask;
        int indexOffset = hash & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = indexOffset >> 3;
            int bitIndex = (indexOffset & 7) << 3;
            long rawControl = control[wordIndex] >>> bitIndex;
            // the group may straddle two words; the second word is masked out when bitIndex is 0
            long valueinteger = control[wordIndex + 1] << 64 - bitIndex & -(long) bitIndex >> 63 | rawControl;
            // Keeps bytes with bit 7 set and bit 0 clear: 0x80 and 0xFE qualify, while 0xFF (low
            // bit set) and full bytes (bit 7 clear) do not.
            long emptyBits = valueinteger & ~valueinteger << 7 & -9187201950435737472L;
            if (emptyBits != 0L) {
                // The lowest flagged byte wins: trailing zeros / 8 gives its offset within the
                // group, e.g. 15 trailing zeros means offset 1.
                return indexOffset + (Long.numberOfTrailingZeros(emptyBits) >> 3) & mask;
            }

            // Each miss skips one group further than the last, so group starts fall at +8, +24,
            // +48 slots from the first, wrapped by the mask.
            probeOffset += 8;
            indexOffset = indexOffset + probeOffset & mask;
        }
    }

    /**
     * Returns the key's slot if present; otherwise claims a slot and returns its complement, which
     * is always negative. A claim sets only the control byte, so the caller must then write keys
     * and values, as put does.
     */
    public final int findOrInsert(Object key) {
        int hash = (key != null ? key.hashCode() : 0);

        // A null key hashes as 0. After the multiply and the xor with a 16-bit shift, the bits
        // above the low seven choose the start and the low seven become the control byte, so a
        // full byte never has bit 7 set.
        int mixed = hash * -862048943;
        int spread = mixed ^ (mixed << 16);

        int hash7 = spread >>> 7;
        int h2 = spread & 0x7F;
        int mask = this.capacityMask;
        int hashOffset = hash7 & mask;
        int probeOffset = 0;

        while (true) {
            long[] control = this.control;
            int wordIndex = hashOffset >> 3;
            int bitIndex = (hashOffset & 7) << 3;
            long rawControl = control[wordIndex] >>> bitIndex;
            long valueinteger = control[wordIndex + 1] << 64 - bitIndex & -(long) bitIndex >> 63 | rawControl;

            long controlByte = h2;
            // Copies h2 into all eight bytes; the xor below turns every byte equal to h2 into
            // zero.
            long abc = 72340172838076673L * controlByte;
            long match = valueinteger ^ abc;

            // The zero-byte test flags candidates. A borrow can flag a byte that does not really
            // match, which costs only one extra Equality.areEqual check.
            for (long bits = (~match) & (match - 72340172838076673L) & -9187201950435737472L; bits != 0L; bits &= bits - 1L) {
                int slotIndex = hashOffset + (Long.numberOfTrailingZeros(bits) >> 3) & mask;
                if (Equality.areEqual(this.keys[slotIndex], key)) {
                    return slotIndex;
                }
            }

            // an empty byte in the group means the key is absent
            if ((~valueinteger << 6 & valueinteger & -9187201950435737472L) != 0L) {
                // The test above accepts only 0x80 (bit 7 set, bit 1 clear). A deleted 0xFE byte
                // does not end the search, since the key may have been placed past it before the
                // deletion.
                int slotIndex = findEmptySlot(hash7);
                // A rebuild happens only when no growth is left and the chosen slot is truly
                // empty; filling a deleted slot (254) needs no growth.
                if (this.growthLeft == 0 && (this.control[slotIndex >> 3] >> ((slotIndex & 7) << 3) & 0xffL) != 254L) {
                    int capacity = this.capacityMask;
                    // Compacts in place when the table has more than 8 slots and is at most 25/32
                    // full. For example, with capacityMask 15, size 11 gives 352 <= 375 and
                    // compacts, while size 12 gives 384 and the table doubles.
                    if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                        // enough deleted slots: rehash in place
                        long[] groups = this.control;
                        int cap = this.capacityMask;
                        Object[] keys = this.keys;
                        int[] values = this.values;

                        int groupCount = cap + 7 >> 3;
                        // full slots become deleted, empty and deleted slots become empty
                        for (int i = 0; i < groupCount; ++i) {
                            long maskBit = groups[i] & -9187201950435737472L;
                            // Per byte, a set high bit gives 0x7F + 0x01 = 0x80, while a full byte
                            // gives 0xFF + 0, which the mask turns into 0xFE; no byte carries into
                            // the next. From here on, 0xFE marks a live entry still waiting to be
                            // placed.
                            groups[i] = 0xfefefefefefefefeL & ~maskBit + (maskBit >>> 7);
                        }

                        int last = groups.length - 1;
                        int beforeLast = last - 1;
                        // The pass above also turned the top byte of the next-to-last word into
                        // 0x80, so 0xFF is put back there, and the last word is reloaded from the
                        // first group.
                        groups[beforeLast] = groups[beforeLast] & 0xFFFFFFFFFFFFFFL | 0xff00000000000000L;
                        groups[last] = groups[0];
                        int index = 0;

                        while (index != cap) {
                            int emptyWord = index >> 3;
                            long current = groups[emptyWord];
                            int shift = (index & 7) << 3;
                            long state = current >> shift & 255L;

                            // Only bytes still at 0xFE are entries to place; empty slots and
                            // entries already placed are skipped.
                            if (state == 128L || state != 254L) {
                                ++index;
                                continue;
                            }

                            Object k = keys[index];
                            int keyMixed = (k != null ? k.hashCode() : 0) * -862048943;
                            int keyHash = keyMixed ^ keyMixed << 16;
                            int hash7x = keyHash >>> 7;

                            int target = findEmptySlot(hash7x);
                            int probeStart = hash7x & cap;

                            // Compares probe distances, in groups, from the key's start. For
                            // example, with start 5, index 9 and target 7, the distances 4 and 2
                            // both fall in group 0, so the entry stays put and only its byte is
                            // set to the hash.
                            if ((target - probeStart & cap) / 8 == (index - probeStart & cap) / 8) {
                                // already in the right group
                                groups[emptyWord] = (long) (keyHash & 127) << shift | groups[emptyWord] & ~(255L << shift);
                                groups[groups.length - 1] = groups[0] & 72057594037927935L | Long.MIN_VALUE;
                                ++index;
                                continue;
                            }

                            int targetWord = target >> 3;
                            long targetControl = groups[targetWord];
                            int targetShift = (target & 7) << 3;
                            // A free (0x80) target takes the entry, and the slot it leaves becomes
                            // empty.
                            if ((targetControl >> targetShift & 255L) == 128L) {
                                groups[targetWord] = ~(255L << targetShift) & targetControl | (long) (keyHash & 127) << targetShift;
                                groups[emptyWord] = groups[emptyWord] & ~(255L << shift) | 128L << shift;
                                keys[target] = keys[index];
                                keys[index] = null;
                                values[target] = values[index];
                                values[index] = 0;
                            } else {
                                // swap with the entry at the target and look at this slot again
                                groups[targetWord] = (long) (keyHash & 127) << targetShift | ~(255L << targetShift) & targetControl;
                                k = keys[target];
                                keys[target] = keys[index];
                                keys[index] = k;
                                int swapValue = values[target];
                                values[target] = values[index];
                                values[index] = swapValue;
                                // The entry swapped into this slot still reads 0xFE. Stepping back
                                // here, then forward below, makes the loop handle it on the next
                                // pass over the same slot.
                                --index;
                            }

                            // A move can change bytes in the first group, so the mirror word is
                            // refreshed after every step.
                            groups[groups.length - 1] = groups[0] & 72057594037927935L | Long.MIN_VALUE;
                            ++index;
                        }

                        // Compaction leaves no deleted slots, so growth becomes the limit minus
                        // the live entries.
                        this.growthLeft = ControlBytes.growthLimit(this.capacityMask) - this.size;
                    } else {
                        // grow the table and move every full slot over
                        int newCapacity = ControlBytes.doubledCapacity(this.capacityMask);
                        long[] oldControl = this.control;
                        Object[] oldKeys = this.keys;
                        int[] oldValues = this.values;
                        int oldCapacity = this.capacityMask;
                        this.allocate(newCapacity);
                        long[] newControl = this.control;
                        Object[] newKeys = this.keys;
                        int[] newValues = this.values;
                        int newMask = this.capacityMask;

                        for (int i = 0; i < oldCapacity; i++) {
                            if ((oldControl[i >> 3] >> ((i & 7) << 3) & 255L) < 128L) {
                                Object oldKey = oldKeys[i];
                                int keyMixed = (oldKey != null ? oldKey.hashCode() : 0) * -862048943;
                                int keyHash = keyMixed ^ keyMixed << 16;
                                int target = findEmptySlot(keyHash >>> 7);
                                int targetWord = target >> 3;
                                int targetShift = (target & 7) << 3;
                                // Writes the byte and its mirror at ((target - 7) & mask) + (mask
                                // & 7). With mask 15, slot 3 mirrors to byte 19 in the last word,
                                // while slot 9 maps back to its own word.
                                newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetWord] =
                                        newControl[targetWord] & ~(255L << targetShift) | (long) (keyHash & 127) << targetShift;
                                newKeys[target] = oldKey;
                                newValues[target] = oldValues[i];
                            }
                        }
                    }

                    // The table has just been rebuilt, so the free slot for the new key is found
                    // again.
                    slotIndex = findEmptySlot(hash7);
                }

                // The key is known to be absent at this point, so this adds a new entry.
                this.size = this.size + 1;
                int growth = this.growthLeft;
                long[] word = this.control;
                int idx = slotIndex >> 3;
                long bs = word[idx];
                int offset = (slotIndex & 7) << 3;
                // only a previously empty slot uses up growth; a deleted one does not
                int isEmpty = ((bs >> offset & 255L) == 128L) ? 1 : 0;
                this.growthLeft = growth - isEmpty;
                int capacity = this.capacityMask;

                word[(slotIndex - 7 & capacity) + (capacity & 7) >> 3] = word[idx] =
                        (bs & ~(255L << offset)) | (controlByte << offset);

                // Returns the complement of the slot: slot 0 gives -1 and slot 5 gives -6, and put
                // undoes it with ~.
                return ~slotIndex;
            }

            probeOffset += 8;
            hashOffset = hashOffset + probeOffset & mask;
        }
    }

    /**
     * Uses the same hashing and group probe as findOrInsert without changing anything. It returns
     * the slot holding an equal key, or -1 once a group containing an empty 0x80 byte has no
     * match.
     */
    public final int indexOf(Object key) {
        int hash = (key != null ? key.hashCode() : 0);

        hash = (hash * -862048943);
        hash = hash ^ (hash << 16);

        int h1 = hash >>> 7;
        int h2 = hash & 0x7F;
        int mask = this.capacityMask;
        int hashOffset = h1;
        int probeOffset = 0;

        while (true) {
            int indexOffset = hashOffset & mask;

            long[] control = this.control;
            int wordIndex = indexOffset >> 3;
            int bitIndex = (indexOffset & 7) << 3;
            long rawControl = control[wordIndex] >>> bitIndex;
            long valueinteger = control[wordIndex + 1] << 64 - bitIndex & -(long) bitIndex >> 63 | rawControl;

            long controlByte = h2;
            long abc = 72340172838076673L * controlByte;
            long match = valueinteger ^ abc;

            long bits = (~match) & (match - 72340172838076673L) & -9187201950435737472L;
            while (bits != 0L) {
                int offset = Long.numberOfTrailingZeros(bits) >> 3;
                int slotIndex = (indexOffset + offset) & mask;

                if (Equality.areEqual(keys[slotIndex], key)) {
                    return slotIndex;
                }
                bits &= bits - 1L;
            }

            long nextEmpty = ((~valueinteger << 6) & valueinteger) & -9187201950435737472L;
            if (nextEmpty != 0) {
                return -1;
            }

            probeOffset += 8;
            // hashOffset may pass the mask here because it is masked at the top of the loop.
            hashOffset = indexOffset + probeOffset;
        }
    }

    /**
     * Replaces control, keys and values with fresh arrays sized by ControlBytes.roundUpCapacity,
     * with a floor of 7 when positive, and drops their contents. Callers that keep entries, like
     * the grow path in findOrInsert, reinsert them afterward.
     */
    public final void allocate(int newCapacity) {

        this.capacityMask = newCapacity > 0 ? Math.max(7, ControlBytes.roundUpCapacity(newCapacity)) : 0;

        long[] control;
        if (this.capacityMask == 0) {
            control = ControlBytes.EMPTY;
        } else {
            // Makes room for one byte per slot, a sentinel and a mirrored group, rounded up to
            // whole longs. For example, mask 7 gives (22 & -8) >> 3 = 2 words, and mask 15 gives
            // 3.
            int wordCount = (this.capacityMask + 15 & -8) >> 3;
            control = new long[wordCount];
            Arrays.fill(control, 0, wordCount, -9187201950435737472L);
        }
        this.control = control;

        // sentinel byte after the last slot
        this.control[this.capacityMask >> 3] = (this.control[this.capacityMask >> 3] & ~(255L << ((this.capacityMask & 7) << 3))) | 255L << ((this.capacityMask & 7) << 3);

        // size is subtracted because the grow path calls this while the old entries are still
        // counted.
        this.growthLeft = ControlBytes.growthLimit(this.capacityMask) - this.size;
        this.keys = new Object[this.capacityMask];
        this.values = new int[this.capacityMask];
    }

    /**
     * Frees a slot returned by indexOf or findOrInsert. The index must hold a live entry, because
     * size drops regardless. The byte becomes deleted rather than empty so that probes for keys
     * stored beyond it keep going. growthLeft is left alone: the slot is reused by a later insert
     * or cleared by compaction. The value stays in place.
     */
    public final void removeAt(int index) {
        this.size = this.size - 1;
        long[] control = this.control;
        int mask = this.capacityMask;
        int wordIndex = index >> 3;
        int shift = (index & 7) << 3;
        // the slot and its cloned copy are both marked deleted
        control[(index - 7 & mask) + (mask & 7) >> 3] = control[wordIndex] =
                control[wordIndex] & ~(255L << shift) | 254L << shift;
        this.keys[index] = null;
    }

    /**
     * Inserts a new entry or overwrites an existing one; the key is written again even when it is
     * already present.
     */
    public final void put(int value, Object key) {
        int index = this.findOrInsert(key);
        if (index < 0) {
            index = ~index;
        }

        this.keys[index] = key;
        this.values[index] = value;
    }

    /**
     * Equal sizes plus finding every live entry here in other with the same value is enough, since
     * each map holds distinct keys.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ObjectIntMap)) {
            return false;
        }
        ObjectIntMap map = (ObjectIntMap) other;
        if (map.size != this.size) {
            return false;
        }
        Object[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        // The last word only mirrors the first group, so the scan stops at the word before it.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                // A group is skipped only when all eight bytes are empty or deleted; the
                // sentinel's set low bit keeps its group from being skipped.
                long word = control[group];
                // skip groups without any full slot
                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                    // ~(group - lastGroup) >>> 31 is 1 only for the last group, which therefore
                    // scans 7 slots and leaves its top byte alone. For example, mask 15 scans
                    // slots 0-7, then 8-14.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        // A byte below 128 marks a full slot; the word shifts right one byte per
                        // slot.
                        if ((word & 255L) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            int value = values[index];
                            int otherIndex = map.indexOf(key);
                            if (otherIndex < 0 || value != map.values[otherIndex]) {
                                return false;
                            }
                        }

                        word >>= 8;
                    }

                    if (slotCount != 8) {
                        return true;
                    }
                }

                if (group == lastGroup) {
                    return true;
                }

                ++group;
            }
        }
        return true;
    }

    /**
     * Sums Integer.hashCode(value) ^ key hash over the live entries. Addition ignores order, so
     * maps with the same entries in different slots get the same hash, as equals needs.
     */
    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int hash = 0;

            while (true) {
                long word = control[group];
                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word & 255L) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            int value = values[index];
                            int keyHash = key != null ? key.hashCode() : 0;
                            hash += Integer.hashCode(value) ^ keyHash;
                        }

                        word >>= 8;
                    }

                    if (slotCount != 8) {
                        return hash;
                    }
                }

                if (group == lastGroup) {
                    return hash;
                }

                ++group;
            }
        }

        return 0;
    }

    /**
     * Lists entries in slot order as {k=v, k=v}. Comparing count with size leaves off the trailing
     * separator, and a key that is the map itself prints as (this) rather than recursing into
     * toString.
     */
    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        Object[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int count = 0;

            while (true) {
                long word = control[group];
                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word & 255L) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = keys[index];
                            int value = values[index];
                            if (key == this) {
                                key = "(this)";
                            }
                            builder.append(key);
                            builder.append("=");
                            builder.append(value);
                            ++count;
                            if (count < this.size) {
                                builder.append(", ");
                            }
                        }

                        word >>= 8;
                    }

                    if (slotCount != 8) {
                        break;
                    }
                }

                if (group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        return builder.append('}').toString();
    }
}
