package app.core

/** A range of int indices: kotlin.ranges.IntRange under the name some files give it (Java files use IntRange). */
typealias IndexRange = kotlin.ranges.IntRange
