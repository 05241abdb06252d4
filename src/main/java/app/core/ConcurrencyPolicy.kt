package app.core

/** The loader a ResultCollector is made with; callers use only the type. */
interface ConcurrencyPolicy
