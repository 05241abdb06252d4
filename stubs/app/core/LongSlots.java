package app.core;

// Stand-in for androidx.collection's MutableScatterSet as the files walk it: the elements sit in elements, and
// metadata packs one state byte per slot, 8 to a long (high bit clear: occupied; 0x80: empty; 0xFF: the end).
// A new set is empty: one group of empty slots ending in the end marker.
public final class LongSlots {
    public Object[] elements = new Object[0];
    public long[] metadata = {0x80808080808080FFL};
}
