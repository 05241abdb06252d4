package app.core

/** A pan whose offset TimestampUpdater kind 2 springs to a packed point (nothing creates that kind yet). */
class PanHolder(@JvmField val animator: OffsetAnimatable)
