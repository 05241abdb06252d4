package app.core

/** The owner of a flow whose failures CatchLambda replaces: its defaults make the value shown instead. */
interface ErrorFlowOwner {
    val defaults: Defaults

    /** Makes the default value from a seed (CatchLambda passes none). */
    fun interface Defaults {
        fun create(seed: Any?): Any?
    }
}
