package app.core

/** The kinds of audio output the player tells apart. */
enum class RouteKind { BLUETOOTH, WIRED, USB, HDMI }
