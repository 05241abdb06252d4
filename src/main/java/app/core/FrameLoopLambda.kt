/*
 * Runs forever: each pass waits for a state snapshot on the main pass, then calls onFrame on every
 * frame processor in it.
 */
package app.core

private class FrameLoopLambda : suspend (CollectScope) -> Unit {

    override suspend operator fun invoke(collectScope: CollectScope) {
        while (true) {
            val snapshotState = collectScope.awaitOn(DispatchPass.Main) as StateSnapshot
            val iterator = snapshotState.frames.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as UiProcessor).onFrame()
            }
        }
    }
}
