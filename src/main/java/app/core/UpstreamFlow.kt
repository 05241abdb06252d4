package app.core

import kotlinx.coroutines.flow.Flow

/** The flow an operator reads from. */
interface UpstreamFlow : Flow<Any?>
