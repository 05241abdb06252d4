package app.core

/**
 * The scope coroutines are launched in: kotlinx.coroutines.CoroutineScope under the name some files
 * give it. Java files use kotlinx.coroutines.CoroutineScope itself (Java does not see this alias).
 */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
