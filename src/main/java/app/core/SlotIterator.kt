/*
 * Lazily yields the contents of slot-based hash structures, chosen by kind: 0 gives a SlotRequest
 * per key/value pair of a SlotTable, 1 that table's keys, 2 the elements of a SlotEntries set, and
 * any other kind the values of a SlotBlock's backing map. Every branch goes through
 * occupiedIndices, which turns the metadata control words into slot indices, so only full slots
 * are yielded, in ascending slot order.
 */
package app.core

internal class SlotIterator(private val kind: Byte, private val source: Any) {
    /**
     * The iterator builder runs nothing until first advanced, so a source of the wrong type throws
     * ClassCastException on the first hasNext or next, not here.
     */
    fun items(): Iterator<Any?> = iterator {
        when (kind.toInt()) {
            0 -> {
                val table = source as SlotTable
                for (i in occupiedIndices(table.map.metadata)) {
                    yield(SlotRequest(table.map.keys[i], table.map.values[i], 1))
                }
            }

            1 -> {
                val table = (source as SlotTable).map
                val keys = table.keys
                for (i in occupiedIndices(table.metadata)) {
                    yield(keys[i])
                }
            }

            2 -> {
                val table = (source as SlotEntries).slotSet
                val elements = table.elements
                for (i in occupiedIndices(table.metadata)) {
                    yield(elements[i])
                }
            }

            else -> {
                val table = (source as SlotBlock).backingMap as SlotMap
                val values = table.values
                for (i in occupiedIndices(table.metadata)) {
                    yield(values[i])
                }
            }
        }
    }

    // Lazily walks the control words: a byte below 0x80 marks a full slot, and the last group is scanned for seven slots.
    private fun occupiedIndices(control: LongArray): Sequence<Int> = sequence {
        // The final control word is never read as a group.
        for (group in 0..control.size - 2) {
            val bits = control[group]
            val limit = if (group == control.size - 2) 7 else 8
            for (slot in 0 until limit) {
                if (((bits shr (slot * 8)) and 0xffL) < 128L) {
                    // Each word holds eight slot bytes, so slot 2 of group 1 maps to index (1 shl
                    // 3) + 2 = 10.
                    yield((group shl 3) + slot)
                }
            }
        }
    }
}
