package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Stand-in for kotlinx.coroutines.delay as called from the Java-shaped coroutine bodies (and as a suspend function from
// Kotlin: PulseAnimator), the colophon a list ends with under the name the list items call it by (render), and a list's
// blank room (addSpacer: a list item of that height); also the base of a value source (ValueSource) that answers for a
// state key.
abstract class DelayUtils protected constructor() {
    /** Whether this source answers for stateKey. */
    abstract fun matchesState(stateKey: StateKey?): Boolean

    /** The value this source holds now. */
    abstract fun currentValue(): Any?

    companion object {
        /** Suspends the calling coroutine for ms milliseconds (returns the suspended marker or Unit). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun delay(ms: Long, continuation: Continuation<*>): Any? =
            (suspend { kotlinx.coroutines.delay(ms) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        /** kotlinx.coroutines.delay as a Kotlin caller suspends on it. */
        @JvmStatic
        @JvmName("delaySuspending")
        suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)

        /** How many elements fall under each key of the grouping (kotlin's eachCount). */
        @JvmStatic
        fun toMap(grouping: Grouping<Any?, Any?>): Map<Any?, Int> = grouping.eachCount()

        /** base.windowInsetsPadding(insets). */
        @JvmStatic
        fun insetsPadding(base: Modifier2?, insets: Any?): Modifier2 = InsetsPadding.windowInsetsPadding(base, insets)

        /** Compose's Rect(offset, size): offset and size packed as two floats each. */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): Point2 {
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits(offset.toInt())
            return Point2(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
        }

        /** A keyless list item holding only blank room of the given height (dp). */
        @JvmStatic
        fun addSpacer(scope: ComponentScope?, height: Float, flags: Int) {
            ComponentScope.addChild(scope, null, { _: Any?, composer: Any?, _: Any? ->
                MathUtils.spacer(composer as Composer?, Padding.height(ModifierCompanion.INSTANCE, height))
                Unit
            }, flags)
        }

        /** A keyless list item holding the progress indicator (a list still loading) in the fraction of a page (LoadingSpinnerBlock). */
        @JvmStatic
        fun addPlaceholder(scope: ComponentScope?, fraction: Float, flags: Int) {
            ComponentScope.addChild(scope, null, ComposableLambdaImpl(1624056912, true, LoadingSpinnerBlock(fraction, 0.toByte())), 3)
        }

        /** The colophon a list ends with (ContentLambda's "colophon" items): the app's name. */
        @JvmStatic
        fun render(modifier: Modifier2?, composer: Composer?, changed: Int) {
            val base = modifier ?: ModifierCompanion.INSTANCE
            Text.text("Aether", TextStyles.caption, Padding.edges(base, 0.0f, 32.0f, 0.0f, 32.0f, 0), 0L, null, 1, composer, 0, 0)
        }

        /** Modifier.border(width, color, shape) under the name some files call. */
        @JvmStatic
        fun border(base: Modifier2?, width: Float, color: Long, shape: Any?): Modifier2 = Modifiers.border(base, width, color, shape)

        /** Kotlin's KClass.javaObjectType: the class, boxed when it is a primitive. */
        @JvmStatic
        fun javaObjectType(kClass: KClassLike?): Class<*> {
            val cls: Class<*> = (kClass as vk0).a()
            return if (!cls.isPrimitive) cls else cls.kotlin.javaObjectType
        }

        /** A corner radius (two packed floats) with each side shrunk by value, not below 0 (CornerRadius.shrink). */
        @JvmStatic
        fun inset(value: Float, cornerRadius: Long): Long =
            EffectHelper.pack(maxOf(0.0f, Float.fromBits((cornerRadius shr 32).toInt()) - value),
                maxOf(0.0f, Float.fromBits(cornerRadius.toInt()) - value))

        /** Modifier.border(width, color, shape) under the name SectionItems calls. */
        @JvmStatic
        fun animate(base: Modifier2?, width: Float, color: Long, shape: Any?): Modifier2 = Modifiers.border(base, width, color, shape)

        /** addSpacer with its default height (bit 1 of defaults: 220, the room the loading page leaves). */
        @JvmStatic
        fun addGap(scope: ComponentScope?, height: Float, defaults: Int) {
            addSpacer(scope, if (defaults and 1 != 0) 220.0f else height, 4)
        }
    }
}
