package app.core

/** What the now-playing artwork's gestures are keyed on: the track, the artwork style and whether the layout is wide. */
data class PagerKey(@JvmField val track: CacheKey3, @JvmField val mode: PlaybackMode, @JvmField val wide: Boolean)
