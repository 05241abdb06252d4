// Stand-in for Compose's PointerEventTimeoutCancellationException under the name DatabaseWriteTask throws it by.
package app.core

import kotlinx.coroutines.CancellationException

/** A gesture body's wait for a pointer event outlasted its withTimeout. */
class PointerTimeoutException(time: Long) : CancellationException("Timed out waiting for $time ms")
