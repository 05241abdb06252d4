package app.core;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Stand-in for kotlin's Intrinsics.areEqual and a few flow helpers under the name the files use, plus
// AnimatedContent (g): shows the content for the current target state (transitions are pixels, not drawn).
public final class Equality {
    /** The lyrics as LRC text (LayoutHelper.formatLyrics) under the name RequestRunner calls. */
    public static String formatLyrics(Object lyrics) {
        return LayoutHelper.formatLyrics(lyrics);
    }

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** MutableStateFlow(value). */
    public static MutableStateFlowImpl nullableOf(Object value) {
        return new MutableStateFlowImpl(value);
    }

    public static MutableStateFlowImpl stateFlowOf(Object value) {
        return new MutableStateFlowImpl(value);
    }

    /** flow.toList(): collects every value into a list (suspends). */
    public static Object toList(Flow flow, Continuation continuation) {
        return FlowKt.toList(flow, new ArrayList(), continuation);
    }

    /** flow.first(): the flow's first value (suspends until there is one). */
    public static Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    /**
     * AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content):
     * composes content(scope, targetState) in a group keyed by the target, so each state keeps its own slots.
     */
    public static void g(Object targetState, Object modifier, ComposeFunction transitionSpec, Object contentAlignment,
                         String label, ComposeFunction contentKey, ComposeFunction content, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(0x41c0);
        Object key = contentKey == null ? targetState : contentKey.invoke(targetState);
        c.startMovableGroup(0x41c1, key);
        content.invoke(new StepContent(), targetState, c, 0);
        c.end(false);
        c.end(false);
    }

    /** Logs the message under the tag at warning level, with the exception. */
    public static void logWarningWithThrowable(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    public static void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** Logs the message and exception under the tag at error level. */
    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    /**
     * rememberSaveable(inputs) { init() }: the value init makes, kept by the composition and made anew
     * when an input changes. Under a page's SaveableStateRegistry the value is registered there and, when the
     * page comes back, restored from it instead. The runner never recreates an activity, so nothing is saved to a bundle.
     */
    public static Object rememberSaveable(Object[] inputs, Callback init, Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean changed = false;
        for (Object input : inputs) {
            changed |= c.changed(input);
        }
        SaveableStateRegistry registry = (SaveableStateRegistry) c.consume(SaveableStateRegistry.LOCAL);
        Object remembered = c.rememberedValue();
        if (changed || remembered == EmptyValues.EMPTY) {
            remembered = registry == null ? EmptyValues.EMPTY : registry.consumeRestored(c.compoundKeyHash);
            if (remembered == EmptyValues.EMPTY) {
                remembered = init.invoke();
            }
            c.updateRememberedValue(remembered);
        }
        if (registry != null) {
            Object entry = c.rememberedValue();
            if (entry == EmptyValues.EMPTY) {
                entry = registry.register(c.compoundKeyHash);
                c.updateRememberedValue(entry);
            }
            ((SaveableStateRegistry.Entry) entry).value = remembered;
        }
        return remembered;
    }

    /** HomeScreenKt's song list: a row per song (PageParts.songs); a press plays the list from that song. */
    public static void songList(java.util.List songs, boolean numbered, Object modifier, boolean showSource, boolean compact, Object composer,
            int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        PageParts.songs(impl, (ChartController) impl.consume(MainScreenKt.defaultShape), songs, "songs");
    }

    /** cardRow under the name its restart block (RecomposeUpdater, of the same list, flag, changed and defaults) calls. */
    public static void renderItems(java.util.List items, boolean videos, ComposerHandle composer, int changed, int defaults) {
        cardRow(items, videos, composer, changed, defaults);
    }

    /** HomeScreenKt's row of cards (artists, albums, videos, playlists): a row per item; a press opens its page. */
    public static void cardRow(java.util.List items, boolean videos, Object composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        ChartController chart = (ChartController) impl.consume(MainScreenKt.defaultShape);
        for (Object value : items) {
            TitledItem item = (TitledItem) value;
            PageParts.row(impl, item, item.getTitle(), item.getSubtitle(), () -> {
                chart.handleEvent(item);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
