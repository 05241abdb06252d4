package app.core

/** Combines the latest value of each source (in source order) into one value. */
fun interface CombineFunction {
    suspend fun invoke(values: Array<Any?>): Any?
}
