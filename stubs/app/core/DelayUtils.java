package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

// Stand-in for kotlinx.coroutines.delay as called from the Java-shaped coroutine bodies, the colophon a
// list ends with under the name the list items call it by (render), and a list's blank
// room (addSpacer: a list item of that height); also the base of a value source (ValueSource) that answers for a state key.
public abstract class DelayUtils {
    protected DelayUtils() {
    }

    /** Whether this source answers for stateKey. */
    public abstract boolean matchesState(StateKey stateKey);

    /** The value this source holds now. */
    public abstract Object currentValue();

    /** Suspends the calling coroutine for ms milliseconds (returns the suspended marker or Unit). */
    public static Object delay(long ms, Continuation continuation) {
        return DelayKt.delay(ms, continuation);
    }

    /** How many elements fall under each key of the grouping (kotlin's eachCount). */
    public static java.util.Map toMap(kotlin.collections.Grouping grouping) {
        return kotlin.collections.GroupingKt.eachCount(grouping);
    }

    /** base.windowInsetsPadding(insets). */
    public static Modifier2 insetsPadding(Modifier2 base, Object insets) {
        return InsetsPadding.windowInsetsPadding(base, insets);
    }

    /** Compose's Rect(offset, size): offset and size packed as two floats each. */
    public static Point2 rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new Point2(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /** A keyless list item holding only blank room of the given height (dp). */
    public static void addSpacer(ComponentScope scope, float height, int flags) {
        ComponentScope.addChild(scope, null, (itemScope, composer, changed) -> {
            MathUtils.spacer(composer, Padding.height(ModifierCompanion.INSTANCE, height));
            return kotlin.Unit.INSTANCE;
        }, flags);
    }

    /** A keyless list item holding the progress indicator (a list still loading) in the fraction of a page (LoadingSpinnerBlock). */
    public static void addPlaceholder(ComponentScope scope, float fraction, int flags) {
        ComponentScope.addChild(scope, null, new ComposableLambdaImpl(1624056912, true, new LoadingSpinnerBlock(fraction, (byte) 0)), 3);
    }

    /** The colophon a list ends with (ContentLambda's "colophon" items): the app's name. */
    public static void render(Modifier2 modifier, Composer composer, int changed) {
        Modifier2 base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        Text.text("Aether", TextStyles.caption, Padding.edges(base, 0.0F, 32.0F, 0.0F, 32.0F, 0), 0L, null, 1, composer, 0, 0);
    }

    /** Modifier.border(width, color, shape) under the name some files call. */
    public static Modifier2 border(Modifier2 base, float width, long color, Object shape) {
        return Modifiers.border(base, width, color, shape);
    }

    /** Kotlin's KClass.javaObjectType: the class, boxed when it is a primitive. */
    public static Class javaObjectType(KClassLike kClass) {
        Class cls = ((vk0) kClass).a();
        if (!cls.isPrimitive()) return cls;
        return kotlin.jvm.JvmClassMappingKt.getJavaObjectType(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls));
    }

    /** A corner radius (two packed floats) with each side shrunk by value, not below 0 (CornerRadius.shrink). */
    public static long inset(float value, long cornerRadius) {
        return EffectHelper.pack(Math.max(0.0F, Float.intBitsToFloat((int) (cornerRadius >> 32)) - value),
                Math.max(0.0F, Float.intBitsToFloat((int) cornerRadius) - value));
    }

    /** Modifier.border(width, color, shape) under the name SectionItems calls. */
    public static Modifier2 animate(Modifier2 base, float width, long color, Object shape) {
        return Modifiers.border(base, width, color, shape);
    }

    /** addSpacer with its default height (bit 1 of defaults: 220, the room the loading page leaves). */
    public static void addGap(ComponentScope scope, float height, int defaults) {
        addSpacer(scope, (defaults & 1) != 0 ? 220.0f : height, 4);
    }
}
