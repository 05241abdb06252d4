package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Takes the values a flow emits (EmitContinuation4 is the frame of its emit). */
interface FlowEmitter : FlowCollector<Any?>
