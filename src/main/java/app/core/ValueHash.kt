package app.core

/** A store's data as read once: the value, its hash code and the version it was read at. */
class ValueHash(val value: Any?, val hashCode: Int, val version: Int) : TrackDownloadJob
