package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in for androidx.compose.runtime's Flow.collectAsState under the name the files call it by: a state
// remembered in the composition, kept up to date by an effect collecting the flow while it stays composed. As an
// instance it is gRPC's ClientCall.Listener, which CallCloseTask tells of a call's close.
public class BaseState {
    protected BaseState() {
    }

    /** As gRPC's ClientCall.Listener (CallCloseTask): told of the call's close; does nothing unless overridden. */
    public void onClose(CallStatus status, CallMetadata trailers) {
    }

    /** drawLayer under the name a cached layer's drawing (LambdaDispatcher kind 7) calls. */
    public static void w(DrawScope scope, NavigateAction layer) {
        drawLayer(scope, layer);
    }

    /** drawLayer(layer): draws what was last recorded into the layer on this scope. */
    public static void drawLayer(DrawScope scope, NavigateAction layer) {
        if (layer.recorded != null) {
            layer.recorded.invoke(scope);
        }
    }

    /**
     * The check a contextual descriptor passes before it is handed back as it is (AnimationUtilsKt's unwrapInline):
     * it must name the class a module's contextual serializer is looked up by.
     */
    public static void checkRecoverable(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        if (kotlinx.serialization.descriptors.ContextAwareKt.getCapturedKClass(descriptor) == null) {
            throw new IllegalArgumentException("Contextual descriptor " + descriptor.getSerialName() + " names no class");
        }
    }

    /** ContextCompat.checkSelfPermission under this name: 0 when granted. */
    public static int checkPermission(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /** ContextCompat.registerReceiver for releases before 33: a plain registration. */
    public static void registerCompat(android.content.Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    /** collectAsState() on a StateFlow: starts at the flow's current value. */
    public static Collected collectAsState(StateFlow flow, Object composer) {
        return collectAsState(flow, flow.getValue(), composer, 0);
    }

    /** collectAsState() on a StateFlow, under the name the sheets call it by. */
    public static Collected observe(StateFlow flow, Object composer) {
        return collectAsState(flow, composer);
    }

    /** collectAsState(initial): starts at initial until the flow emits. */
    public static Collected collectAsState(Flow flow, Object initial, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new Collected(initial);
            c.updateRememberedValue(remembered);
        }
        Collected state = (Collected) remembered;
        // Restarts the collection when another flow is passed.
        c.launchedEffect(new Collect(flow, state), flow);
        return state;
    }

    /** collectAsState(initial) under the name HomeScreenKt collects its lists by. */
    public static Collected collectWithInitial(Flow flow, Object initial, Object composer, int changed) {
        return collectAsState(flow, initial, composer, changed);
    }

    /** collectWithInitial under the name MainScreenKt calls. */
    public static Collected collectAsStateWith(Flow flow, Object initial, Object composer, int changed) {
        return collectWithInitial(flow, initial, composer, changed);
    }

    /**
     * The collected value (the files declare it as a State or as a MutableState); a changed value recomposes the
     * compositions that read it.
     */
    public static final class Collected implements ObservedState, SettableValue, FloatState, ObservableState, ek6, StateValue, wi4, MutableValue, MutableStateValue {
        private Object value;

        Collected(Object initial) {
            this.value = initial;
        }

        @Override
        public Object getValue() {
            StateFactory.recordRead(this);
            return value;
        }

        @Override
        public void setValue(Object newValue) {
            set(newValue);
        }

        void set(Object newValue) {
            if (!java.util.Objects.equals(value, newValue)) {
                value = newValue;
                StateFactory.recordWrite(this);
            }
        }
    }

    /** The effect body: collects flow into state until the effect is cancelled. */
    static final class Collect implements Function2<Object, Object, Object> {
        private final Flow flow;
        private final Collected state;

        Collect(Flow flow, Collected state) {
            this.flow = flow;
            this.state = state;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object scope, Object continuation) {
            FlowCollector collector = (value, k) -> {
                state.set(value);
                return kotlin.Unit.INSTANCE;
            };
            return flow.collect(collector, (Continuation) continuation);
        }
    }

    /** Modifier.padding(horizontal, vertical) with mask's defaults. */
    public static Modifier2 paddingOf(Modifier2 base, float horizontal, float vertical, int mask) {
        return Padding.horizontal(base, horizontal, vertical, mask);
    }

    /** Modifier.padding(horizontal, vertical) under the name some settings rows call; mask marks the axes left at 0. */
    public static Modifier2 insetBy(Modifier2 base, float horizontal, float vertical, int mask) {
        return Padding.horizontal(base, horizontal, vertical, mask);
    }

    /** Modifier.defaultMinSize(minWidth, minHeight): mask bit 1 leaves the width unspecified, bit 2 the height. */
    public static Modifier2 sizeWithMinimum(Modifier2 base, float minWidth, float minHeight, int mask) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("defaultMinSize",
                (mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight));
    }

    /** A composition local's value in the given locals (SnapshotListDelta.resolve under the name SwitchFunction1 calls). */
    public static Object resolve(ComposeSlot slot, CompositionLocalKey key) {
        return SnapshotListDelta.resolve(slot, key);
    }

    /** The press ripple of a button's shape, at the alpha its provider gives (kept in the chain; not drawn). */
    public static Modifier2 ripple(Modifier2 base, Object shape, Callback alpha) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("ripple", shape, alpha));
    }

    /** Modifier.padding(start, top, end, bottom) under the name the settings rows call; mask bits default a side to 0. */
    public static Modifier2 padded(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return Padding.edges(base, start, top, end, bottom, mask);
    }

    /** The lazy row's scroll edges with its state (UiBlock's name for g21.A). */
    public static Modifier2 horizontalScroll(Modifier2 base, ListState state, Object composer) {
        return g21.A(base, state, composer);
    }

    /** PaddingValues(all). */
    public static PaddingValues paddingAll(float all) {
        return new PaddingValues(all, all, all, all);
    }

    /** Modifier.padding(all) under the name the playlist page calls. */
    public static Modifier2 paddingAll(Modifier2 base, float all) {
        return Padding.padAll(base, all);
    }

    /** Modifier.padding(horizontal, vertical) under the names the playlist page calls. */
    public static Modifier2 paddingDefault(Modifier2 base, float horizontal, float vertical, int mask) {
        return paddingOf(base, horizontal, vertical, mask);
    }

    /** padding(all) and padding(start, top, end, bottom) with defaults (mask) under the names LyricsVerseLayout calls. */
    public static Modifier2 padding(Modifier2 base, float all) {
        return Padding.padding(base, all);
    }

    public static Modifier2 paddingSides(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return Padding.paddingOffset(base, start, top, end, bottom, mask);
    }

    public static Modifier2 padding(Modifier2 base, float horizontal, float vertical) {
        return Padding.padding(base, horizontal, vertical);
    }

    /** Modifier.padding(horizontal, vertical) with mask's defaults, for a modifier held under the plain Modifier name. */
    public static Modifier2 padding(Modifier base, float horizontal, float vertical, int mask) {
        return paddingOf((Modifier2) base, horizontal, vertical, mask);
    }

    /** collectAsState() of a state flow under the name BootScreen calls. */
    public static Collected collectStateFlow(kotlinx.coroutines.flow.StateFlow flow, Object composer) {
        return collectAsState(flow, composer);
    }

    /** Modifier.padding(start, top, end, bottom); mask bits 1, 2, 4, 8 mark each side as not given (0). */
    public static Modifier2 padding(UiModifier base, float start, float top, float end, float bottom, int mask) {
        return paddingSides((Modifier2) base, start, top, end, bottom, mask);
    }

    /** The carousel's snapping fling over its scroll state (the spring numbers given): kept on the chain. */
    public static Modifier2 carouselScroll(Modifier2 base, Object state, float a, float b, float c, float d, float e,
                                           Object composer, int changed, int defaults) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("carouselScroll", state));
    }

    /** PaddingValues(all) with mask's default (bit 1: 0 dp) under the name HomeScreenKt calls. */
    public static Insets contentPadding(int mask) {
        return new Insets(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /** PaddingValues(top = top): HomeScreenKt's content drop below its search header. */
    public static Insets topPadding(float top) {
        return new Insets(0.0F, top, 0.0F, 0.0F);
    }

    /** Modifier.padding(horizontal, vertical) with mask's defaults under the name HomeScreenKt calls. */
    public static Modifier2 paddingAxis(UiModifier base, float horizontal, float vertical, int mask) {
        return paddingOf((Modifier2) base, horizontal, vertical, mask);
    }

    /** The faded edges of a scrolling row over its state (the fade lengths and strengths given): kept on the chain. */
    public static Modifier2 fadingEdges(UiModifier base, Object state, float a, float b, float c, float d, float e,
                                        Object composer, int changed, int defaults) {
        return Modifier2.orEmpty((Modifier2) base).then(new Modifier2.Layout("fadingEdges", state));
    }
}
