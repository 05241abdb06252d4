package app.core

/** A major.minor.patch version, compared part by part. */
data class SemanticVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<SemanticVersion> {
    override fun compareTo(other: SemanticVersion): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

    companion object {
        /** Reads "x.y.z" (a leading "v" and any suffix after the numbers are allowed); null otherwise. */
        fun parse(text: String): SemanticVersion? {
            val match = Regex("^v?(\\d+)\\.(\\d+)\\.(\\d+)", RegexOption.IGNORE_CASE).find(text.trim()) ?: return null
            val (a, b, c) = match.destructured
            return SemanticVersion(a.toIntOrNull() ?: return null, b.toIntOrNull() ?: return null, c.toIntOrNull() ?: return null)
        }
    }
}
