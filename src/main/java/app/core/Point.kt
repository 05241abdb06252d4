package app.core

// A packed x/y position (Compose's Offset), under the name ZoomController reads it by.
typealias Point = androidx.compose.ui.geometry.Offset
