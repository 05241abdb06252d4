package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: the press/hover source a
 * clickable element and its indication share; [fetch] reports an interaction (a press as [LongValue], its
 * release [FetchRequestB] or cancel [FetchRequestA]) to [interactions]. Nothing draws the indication.
 */
class Fetcher {
    val interactions = MutableSharedFlow<oz2>(extraBufferCapacity = 16)

    suspend fun fetch(interaction: oz2) = interactions.emit(interaction)
}

/** A press that ended in a release (Compose's PressInteraction.Release): the press it ends. */
class FetchRequestB(@JvmField val source: LongValue) : oz2

/** A press that was cancelled (Compose's PressInteraction.Cancel): the press it ends. */
class FetchRequestA(@JvmField val source: LongValue) : oz2
