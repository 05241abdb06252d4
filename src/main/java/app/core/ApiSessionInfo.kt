package app.core

/** The music API's form of a play session: the playlist id and params sent with a watch request. */
data class ApiSessionInfo(@JvmField val id: String, @JvmField val data: String?)
