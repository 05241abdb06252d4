package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

/**
 * The full-screen video dialog's content (ThumbnailContent, in full screen): a black screen that takes the inline
 * frame's three gestures (the speed boost, the brightness and volume drag, the taps; its double tap the
 * full-screen one, SectionRenderer's) and lays the
 * full-screen player (SettingsMenuContent) out in its room. The picture's zoom and pan are this dialog's own.
 */
public final class FullscreenContent implements ComposableFunction2<Object, Object, Object> {
    public final Function1 onFullScreenChanged;
    public final Activity activity;
    public final AppContainer container;
    public final PlayerState3 state;
    public final Context context;
    public final ChartController controller;
    public final AnimatedFloat brightness;
    public final SettableValue controlsVisible;
    public final SettableValue locked;
    public final SettableValue unlockVisible;
    public final SettableValue orientationLock;
    public final SettableValue speedBoost;
    public final AnimatedFloat boostSpeed;
    public final SettableValue gestureLabel;
    public final SettableValue seekLabel;
    public final AnimatedFloat playbackSpeed;
    public final SettableValue aspectMode;
    public final ExoPlayer deck;
    public final SettableValue buffering;
    public final Track track;
    public final SettableValue speedMenuVisible;
    public final float speed;
    public final SettableValue qualityMenuVisible;
    public final boolean isVisible;

    public FullscreenContent(Function1 onFullScreenChanged, Activity activity, AppContainer container, PlayerState3 state, Context context,
            ChartController controller, AnimatedFloat brightness, SettableValue controlsVisible, SettableValue locked,
            SettableValue unlockVisible, SettableValue orientationLock, SettableValue speedBoost, AnimatedFloat boostSpeed,
            SettableValue gestureLabel, SettableValue seekLabel, AnimatedFloat playbackSpeed, SettableValue aspectMode, ExoPlayer deck,
            SettableValue buffering, Track track, SettableValue speedMenuVisible, float speed, SettableValue qualityMenuVisible,
            boolean isVisible) {
        this.onFullScreenChanged = onFullScreenChanged;
        this.activity = activity;
        this.container = container;
        this.state = state;
        this.context = context;
        this.controller = controller;
        this.brightness = brightness;
        this.controlsVisible = controlsVisible;
        this.locked = locked;
        this.unlockVisible = unlockVisible;
        this.orientationLock = orientationLock;
        this.speedBoost = speedBoost;
        this.boostSpeed = boostSpeed;
        this.gestureLabel = gestureLabel;
        this.seekLabel = seekLabel;
        this.playbackSpeed = playbackSpeed;
        this.aspectMode = aspectMode;
        this.deck = deck;
        this.buffering = buffering;
        this.track = track;
        this.speedMenuVisible = speedMenuVisible;
        this.speed = speed;
        this.qualityMenuVisible = qualityMenuVisible;
        this.isVisible = isVisible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        // Zoom, horizontal and vertical pan, and the drag's volume-or-brightness side: this dialog's own states.
        Object remembered = c.rememberedValue();
        if (remembered == CompositionMarkers.EMPTY) {
            remembered = new Object[] {new AnimatedFloat(1.0F), new AnimatedFloat(0.0F), new AnimatedFloat(0.0F),
                    StateFactory.mutableStateOf(Boolean.TRUE)};
            c.updateRememberedValue(remembered);
        }
        Object[] own = (Object[]) remembered;
        Modifier2 screen = DeferredFactory.background(SizeModifiers.FILL_MAX_SIZE, ColorValue.BLACK, BasicShapes.rectangle);
        screen = PointerInputs.pointerInput(screen, speedBoost.getValue(),
                new PointerHandler(speedBoost, container, state, boostSpeed, gestureLabel, (byte) 0));
        screen = PointerInputs.pointerInput(screen, locked.getValue(),
                new LongPressHandler(true, locked, controlsVisible, (SettableValue) own[3], context, activity, gestureLabel, brightness));
        // The frame's taps as the inline frame's (SyncPointerHandler), but the double tap is the full-screen
        // one (SectionRenderer's tap): on a locked screen it brings up the unlock chip.
        screen = PointerInputs.pointerInput(screen, locked.getValue(), (scope, continuation) -> MixerStatus.detectDrags((Threshold) scope,
                new SectionRenderer(scope, controller, locked, unlockVisible, container, seekLabel, (byte) 5), new DragStartHandler(container,
                state, locked, speedBoost, playbackSpeed, boostSpeed, gestureLabel, (byte) 0), null,
                new DragEndHandler(locked, gestureLabel, controlsVisible, (byte) 0), continuation, 4));
        // The pinch zooms and pans the picture (ZoomController over this dialog's zoom and pan states, as
        // the zoom-reset chip, ActionInvoker kind 6, clears them) and names the zoom in the gesture label.
        screen = PointerInputs.pointerInput(screen, locked.getValue(), CentroidsKt.pinchGestures(new ZoomController((AnimatedFloat) own[0],
                (AnimatedFloat) own[1], (AnimatedFloat) own[2], gestureLabel)));
        SettingsMenuContent player = new SettingsMenuContent(state, aspectMode, (AnimatedFloat) own[0], (AnimatedFloat) own[1],
                (AnimatedFloat) own[2], deck, container, brightness, buffering, seekLabel, gestureLabel, locked, unlockVisible,
                controlsVisible, onFullScreenChanged, activity, orientationLock, track, speedMenuVisible, speed, qualityMenuVisible,
                controller, isVisible, playbackSpeed);
        ConstraintBox.layout(screen, null, EffectRunner.rememberComposableLambda(-1794954650, player, c), c, 0, 0);
        return UnitValue.INSTANCE;
    }
}
