package app.core

/**
 * An open-addressed map's storage as SlotIterator walks it: one control byte a slot, eight to a
 * metadata word (a byte below 0x80 marks a full slot), the slot's key and value at the same index.
 */
class SlotMap(
    @JvmField val metadata: LongArray,
    @JvmField val keys: Array<Any?>,
    @JvmField val values: Array<Any?>,
)

/** An open-addressed set's storage: control bytes as in SlotMap, the elements at the slots' indices. */
class SlotSet(
    @JvmField val metadata: LongArray,
    @JvmField val elements: Array<Any?>,
)

/** A map view over a SlotMap (SlotIterator kinds 0 and 1 walk its entries and keys). */
class SlotTable(@JvmField val map: SlotMap)

/** A set view over a SlotSet (SlotIterator kind 2 walks its elements). */
class SlotEntries(@JvmField val slotSet: SlotSet)

/** A values view over a map kept as a SlotMap (SlotIterator's last kind walks its values). */
class SlotBlock(@JvmField val backingMap: Any)

/** One key and its value, as SlotIterator kind 0 hands them out (kind 1: a map entry). */
class SlotRequest(override val key: Any?, override val value: Any?, val kind: Int) : Map.Entry<Any?, Any?>
