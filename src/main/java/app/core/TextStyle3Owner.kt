package app.core

/** The lyrics verse's visibility, which ShieldCheck's verse animation follows. */
class TextStyle3Owner {
    val visible = Placeholders.mutableStateOf(false)

    fun isVisible(): Boolean = visible.value as Boolean
}
