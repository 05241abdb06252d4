package app.core

/** The page couldn't be read: no connection, another error status, or a body over the size cap. */
object PageUnreachable : PageResult
