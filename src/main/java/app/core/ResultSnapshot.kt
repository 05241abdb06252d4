package app.core

/** What a ResultCollector reports when its run ends: the value it reached, and whether that value may be kept (the run was not cancelled). */
class ResultSnapshot(val value: Any?, val cacheable: Boolean)
