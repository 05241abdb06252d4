package app.core

/** Compose's Animatable over an Offset under the name TimestampUpdater kind 4 moves it by (the stand-in OffsetAnimatable). */
typealias PointAnimator = OffsetAnimatable
