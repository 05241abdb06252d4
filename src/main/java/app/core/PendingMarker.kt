package app.core

/** Marks a slot that has received no value yet, so that a null value still counts as received. */
object PendingMarker
