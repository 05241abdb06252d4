package app.core

import kotlinx.coroutines.flow.Flow

/** A flow that transforms what it collects before passing it on (CollectContinuation5 is the frame of its collect). */
interface TransformingFlow : Flow<Any?>
