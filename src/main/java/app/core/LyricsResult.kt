package app.core

/** Lyrics as read from a provider or a kept file: timed lines ([SyncedLyrics]) or plain text ([PlainLyrics]). */
interface LyricsResult
