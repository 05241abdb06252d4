package app.core

/** A launched coroutine's handle: kotlinx.coroutines.Job under the name some files give it (Java files use Job). */
typealias DeferredFetch = kotlinx.coroutines.Job
