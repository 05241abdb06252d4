// Stand-in for Compose's PointerEventPass under the app's name: each pointer event goes to its waiters in these passes.
package app.core

enum class MainDispatcher { Initial, Main, Final }

/** The pointer event pass under the name the consume-all loop passes. */
typealias DispatchPass = MainDispatcher
