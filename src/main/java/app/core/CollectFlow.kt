package app.core

import kotlinx.coroutines.flow.FlowCollector

/** A collector of a flow's values (CollectContinuation7 is the frame of its emit). */
interface CollectFlow : FlowCollector<Any?>
