package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flowOf

/** The commands of an eager start: START once, never stopped. */
class EagerStartStream : Flow<SharingCommand> by flowOf(SharingCommand.START)
