package app.core

/**
 * One keyframe of a timed lyrics view (ProgressAnimator2's): from time (ms) on, the lines it shows (each with its
 * second text, a translation or romanization, laid out ahead) and where the view's camera heads (packed: x high, y low).
 */
class Keyframe(@JvmField val time: Long, @JvmField val values: List<KeyframeLine>, @JvmField val packed: Long)

/** A line a keyframe shows: its text and its second text. */
class KeyframeLine(@JvmField val text: String, @JvmField val secondaryText: String)

/** A point that follows its target on two springs, x and y (the lyrics view's camera); position packs both values. */
class PositionTracker(private val x: SpringAnimator, private val y: SpringAnimator) {
    operator fun component1() = x

    operator fun component2() = y

    fun position(): Long = EffectHelper.pack(x.value, y.value)
}
