// Stand-in for Kotlin's string templates (their concatenation) under the name ActionFunction builds a queued song's id by.
package app.core

object CacheKeyFactory {
    @JvmStatic
    fun create(prefix: String, value: String): String = prefix + value
}
