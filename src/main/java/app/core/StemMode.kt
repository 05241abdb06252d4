package app.core

/** Which stems of a song are heard; FULL is the whole mix, untouched. label is the name the Stem Mode picker logs. */
enum class StemMode(@JvmField val label: String) {
    FULL("Full mix");

    companion object {
        /** The modes in picker order (the Stem Mode picker selects by index). */
        @JvmField
        val ENTRIES: List<StemMode> = entries
    }
}
