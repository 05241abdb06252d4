package app.core

/** The repeat mode as the saved queue stores it: the same setting as [RepeatMode]. */
typealias RepeatSetting = RepeatMode
