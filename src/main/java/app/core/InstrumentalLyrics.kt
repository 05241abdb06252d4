package app.core

/** Lyrics that were looked for and hold no words (an instrumental): shown as such, not as an error. */
object InstrumentalLyrics : LineSet
