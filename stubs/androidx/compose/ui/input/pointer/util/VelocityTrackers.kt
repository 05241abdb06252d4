// Stand-in for androidx.compose.ui.input.pointer.util.VelocityTracker: the app's app.core.VelocityTracker.
package androidx.compose.ui.input.pointer.util

typealias VelocityTracker = app.core.VelocityTracker
