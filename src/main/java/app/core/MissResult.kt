package app.core

/** A song search that could not be made (a request failed), so nothing is known yet. */
object MissResult
