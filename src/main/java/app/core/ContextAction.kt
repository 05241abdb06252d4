package app.core

import android.content.Context

/**
 * Actions over a context, by kind, under the name the notices inbox makes them by:
 * SupportActionHandler of the same kind (3: the inbox's "Clear All": every notice shown is dismissed and the store
 * checks the notices again).
 */
class ContextAction(@JvmField val context: Context, @JvmField val kind: Byte) : ClickAction by SupportActionHandler(context, kind)
