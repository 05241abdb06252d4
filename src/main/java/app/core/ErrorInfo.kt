package app.core

/** A value with the failure that stands in its place, if any (CatchLambda emits one with neither failure nor detail). */
class ErrorInfo(val value: Any?, val error: Any?, val detail: Any?)
