package app.core

/** The page answered 404: nothing public is there. */
object PageMissing : PageResult
