// Stand-in for kotlin.text's removePrefix and trim under the name ActionFunction calls.
package app.core

object StringExtensions {
    @JvmStatic
    fun normalize(value: String, prefix: String): String = value.removePrefix(prefix)

    @JvmStatic
    fun trim(value: CharSequence): CharSequence = value.trim()
}
