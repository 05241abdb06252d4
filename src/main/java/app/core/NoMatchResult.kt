package app.core

/** A song search that answered, with no result that is the same song. */
object NoMatchResult
