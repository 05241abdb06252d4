package app.core

// The pass a gesture body waits in (Compose's PointerEventPass), under the name ZoomController reads it by.
typealias EventPass = MainDispatcher
