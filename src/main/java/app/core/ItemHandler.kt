package app.core

/** Handles one item taken from a source (a step run per item, or a check made of each value). */
fun interface ItemHandler {
    suspend fun invoke(item: Any?): Any?
}
