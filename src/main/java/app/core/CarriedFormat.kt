package app.core

/** The format of a copy being carried in, as reported to controllers under "aether.carried". */
data class CarriedFormat(
    val codec: String?,
    val rate: Int?,
    val channels: Int?,
    val depth: Int?,
    val kbps: Int?,
    val lossless: Boolean,
)
