package app.core

/** One source a ResultCollector runs through (a font of the family it loads); callers use only the type. */
interface ResultSource
