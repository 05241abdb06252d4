package app.core

/** What the publisher's counting step (CastStagePublisher kind 1) posts after passing a value on: the value, its hash and the count. */
data class ItemChange(val value: Any?, val hash: Int, val count: Int)
