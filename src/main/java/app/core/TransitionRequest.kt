package app.core

/** A request that automix mix from the song [id] into the song [nextId]. */
data class TransitionRequest(val id: String, val nextId: String)
