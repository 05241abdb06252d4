// Stand-in for kotlinx.coroutines' SharedFlowImpl under the name the files use: its buffer of values and queued emitters, its collector slots (SeekSelector) and emitters (QueuedEntryRemover); called members only.
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

class Channel2(private val replay: Int, private val bufferCapacity: Int) : AbstractSharedFlow() {
    /** Values from the head on, then suspended emitters; an index masks into it (its length is a power of two). */
    @JvmField var buffer: Array<Any?> = arrayOfNulls(2)
    @JvmField var replayIndex = 0L
    @JvmField var minCollectorIndex = 0L
    private var bufferSize = 0
    private var queueSize = 0

    /** Where that step posts its ItemChange (CastStagePublisher kind 2). */
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    fun headIndex(): Long = minOf(minCollectorIndex, replayIndex)

    /** How many values the buffer holds, as the publisher's counting step (CastStagePublisher kind 2) reads the size. */
    fun sizeSource(): SizeSource = SizeSource { synchronized(this) { bufferSize } }

    fun interface SizeSource {
        suspend fun fetchCount(): Int
    }

    private fun slotsLocked(): List<SeekSelector> =
        if (nCollectors == 0) emptyList() else slots.orEmpty().filterIsInstance<SeekSelector>()

    /** A collector left or moved on from oldIndex: drops what no one needs and returns the emitters and collectors to resume. */
    fun updateCollectorIndex(oldIndex: Long): Array<Continuation<*>?> {
        if (oldIndex > minCollectorIndex) return arrayOf()
        val head = headIndex()
        var newMin = head + bufferSize
        if (bufferCapacity == 0 && queueSize > 0) newMin++
        for (slot in slotsLocked()) if (slot.pendingSeek in 0 until newMin) newMin = slot.pendingSeek
        if (newMin <= minCollectorIndex) return arrayOf()
        var bufferEnd = head + bufferSize
        val maxResume = if (nCollectors > 0) minOf(queueSize, bufferCapacity - (bufferEnd - newMin).toInt()) else queueSize
        var resumes: Array<Continuation<*>?> = arrayOf()
        val queueEnd = bufferEnd + queueSize
        if (maxResume > 0) {
            resumes = arrayOfNulls(maxResume)
            var count = 0
            for (index in bufferEnd until queueEnd) {
                val emitter = at(index) as? QueuedEntryRemover ?: continue
                resumes[count++] = emitter.pushedCallable
                VoiceFilter.storeAt(buffer, index, VoiceFilter.emptySlot)
                VoiceFilter.storeAt(buffer, bufferEnd, emitter.segment)
                bufferEnd++
                if (count >= maxResume) break
            }
        }
        val size = (bufferEnd - head).toInt()
        if (nCollectors == 0) newMin = bufferEnd
        var newReplay = maxOf(replayIndex, bufferEnd - minOf(replay, size))
        if (bufferCapacity == 0 && newReplay < queueEnd && at(newReplay) === VoiceFilter.emptySlot) {
            bufferEnd++
            newReplay++
        }
        val newHead = minOf(newMin, newReplay)
        for (index in head until newHead) VoiceFilter.storeAt(buffer, index, null)
        replayIndex = newReplay
        minCollectorIndex = newMin
        bufferSize = (bufferEnd - newHead).toInt()
        queueSize = (queueEnd - bufferEnd).toInt()
        cleanupTail()
        return if (resumes.isEmpty()) resumes else waitingCollectors(resumes)
    }

    /** Drops cancelled emitters from the tail of the queue (a synchronous flow keeps one). */
    fun cleanupTail() {
        if (bufferCapacity == 0 && queueSize <= 1) return
        while (queueSize > 0 && at(headIndex() + bufferSize + queueSize - 1) === VoiceFilter.emptySlot) {
            queueSize--
            VoiceFilter.storeAt(buffer, headIndex() + bufferSize + queueSize, null)
        }
    }

    private fun at(index: Long): Any? = buffer[index.toInt() and (buffer.size - 1)]

    /** Adds the collectors that wait and now have a value to take. */
    private fun waitingCollectors(resumes: Array<Continuation<*>?>): Array<Continuation<*>?> {
        val all = resumes.filterNotNull().toMutableList()
        for (slot in slotsLocked()) {
            val cont = slot.pendingResult ?: continue
            val index = slot.pendingSeek
            val bufferEnd = headIndex() + bufferSize
            val canTake = index < bufferEnd || (bufferCapacity == 0 && index <= headIndex() && queueSize > 0)
            if (!canTake) continue
            all += cont
            slot.pendingResult = null
        }
        return all.toTypedArray()
    }
}
