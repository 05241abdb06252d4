/*
 * Packs sixteen click or check callbacks into a single ClickAction. The constructor stores a kind
 * byte and four captured values, and invoke switches on kind, casts the values back to the types
 * that branch expects, and runs it. Kinds 0 to 14 each have their own branch, and any other byte
 * falls to the default export branch. A branch either does work (launching coroutines, writing
 * state holders, starting intents or services) and returns UnitValue.INSTANCE, or computes a
 * boolean for the caller. The stored values must match the casts of the chosen kind, or invoke
 * throws ClassCastException.
 */
package app.core;

import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.aether.recognition.RecognizeOverlayActivity;
import app.aether.recognition.RecognizeOverlayService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActionInvoker implements ClickAction {
    /** The app container's composition local (AppLocals') under the name HomeScreenKt reads it by. */
    public static final CompositionLocalKey APP_LOCAL = AppLocals.localAppContainer;

    /** ErrorMessages.rememberPlayableState (the page's load state, then its retry) under the name HomeScreenKt calls. */
    public static AccountTarget rememberLoad(String key, boolean enabled, Lambda1 loader, Composer composer, int changed, int flags) {
        return ErrorMessages.rememberPlayableState(key, enabled, loader, composer, changed, flags);
    }

    /**
     * Selects the branch in invoke; the four Object fields below are read per branch, so their
     * meaning changes with kind.
     */
    public final byte kind;
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * In this and the next constructor the ClickAction always goes to secondArg, whatever position
     * it is passed in; the two overloads only let callers place the action first or fourth.
     */
    public ActionInvoker(ClickAction clickAction, Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.secondArg = clickAction;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
    }

    public ActionInvoker(Object obj, Object obj2, Object obj3, ClickAction clickAction, byte kind) {
        this.kind = kind;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
        this.secondArg = clickAction;
    }

    /**
     * Stores the four values in positional order, firstArg through fourthArg.
     */
    public ActionInvoker(Object obj, Object obj2, Object obj3, Object obj4, byte kind) {
        this.kind = kind;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Shared flag used by kinds 5 and 7, starting as true.
        boolean z = true;
        // Each branch casts its fields only when invoked, so a wrongly built instance fails here,
        // not at construction.
        switch (kind) {
            // Kind 0 hands the action, dialog options and draw state to the coordinator.
            case 0:
                ((DrawCoordinator) this.firstArg).submit((ClickAction) this.secondArg, (DialogOptions) this.thirdArg, (DrawState) this.fourthArg);
                return UnitValue.INSTANCE;
            case 1:
                LayoutProvider layoutProvider = (LayoutProvider) this.firstArg;
                AppContainer appContainer = (AppContainer) this.secondArg;
                MediaRecord mediaRecord = (MediaRecord) this.thirdArg;
                FloatState floatState = (FloatState) this.fourthArg;
                // Launches the work on the layout provider's scope; the suspend body is
                // SyncSuspendLambda2 with tag 14, so this returns at once.
                CollectionUtils.launch(layoutProvider, null, new SyncSuspendLambda2(appContainer, mediaRecord, floatState, null, (byte) 14), 3);
                return UnitValue.INSTANCE;
            case 2:
                LayoutProvider layoutProvider2 = (LayoutProvider) this.firstArg;
                AppContainer appContainer2 = (AppContainer) this.secondArg;
                AlbumData mediaEntry = (AlbumData) this.thirdArg;
                FloatState floatState2 = (FloatState) this.fourthArg;
                // Same as kind 1, but for an album entry and with task tag 13.
                CollectionUtils.launch(layoutProvider2, null, new SyncSuspendLambda2(appContainer2, mediaEntry, floatState2, null, (byte) 13), 3);
                return UnitValue.INSTANCE;
            case 3:
                ClickAction clickAction = (ClickAction) this.secondArg;
                ClickAction clickAction2 = (ClickAction) this.firstArg;
                FloatState floatState3 = (FloatState) this.thirdArg;
                FloatState delayState = (SettableValue) this.fourthArg;
                // True only when the first action returns true, the second returns false, the
                // stage is at least RESUMED and the packed size is not zero; e.g. both actions
                // true gives false without reading either state, since || stops at the second
                // action.
                return !((Boolean) clickAction.invoke()).booleanValue() || ((Boolean) clickAction2.invoke()).booleanValue() || ((LifecycleStage) floatState3.getValue()).compareTo(LifecycleStage.RESUMED) < 0 || DelayMarker.areEqual(((DelayMarker) delayState.getValue()).packedSize, 0L) ? false : true;
            case 4:
                Float f = (Float) this.firstArg;
                FloatAnimationState animationState = (FloatAnimationState) this.secondArg;
                Float f2 = (Float) this.thirdArg;
                AnimSpec spec = (AnimSpec) this.fourthArg;
                // The animation is rebuilt only when the start or end value changed; with equal
                // bounds it is left as is.
                if (!f.equals(animationState.start) || !f2.equals(animationState.end)) {
                    animationState.start = f;
                    animationState.end = f2;
                    animationState.animation = new TargetAnimation(spec, Animatable2.FloatConverter.INSTANCE, f, f2, null);
                    animationState.controller.runningState.setValue(Boolean.TRUE);
                    animationState.finished = false;
                    animationState.restarted = true;
                }
                return UnitValue.INSTANCE;
            case 5:
                PlayerState3 playerState3 = (PlayerState3) this.firstArg;
                SettableValue stateVar = (SettableValue) this.secondArg;
                SettableValue stateVar2 = (SettableValue) this.thirdArg;
                SettableValue stateVar3 = (SettableValue) this.fourthArg;
                Boolean bool = (Boolean) stateVar.getValue();
                // An unset (null) choice makes z come from the layout: true unless
                // usesPortraitLayout holds for the current aspect ratio.
                if (bool != null) {
                    z = bool.booleanValue();
                } else {
                    AspectRatio aspectRatio = (AspectRatio) stateVar2.getValue();
                    if (PlayerScreenKt.usesPortraitLayout(aspectRatio, playerState3.aspectRatio.getFloatValue())) {
                        z = false;
                    }
                }
                // Stores !z and a message named after z; e.g. unset choice with a portrait layout
                // gives z false, so true is stored and the message reads Landscape.
                stateVar.setValue(Boolean.valueOf(!z));
                stateVar3.setValue(z ? "Portrait" : "Landscape");
                return UnitValue.INSTANCE;
            case 6:
                AnimatedFloat animatedFloat = (AnimatedFloat) this.firstArg;
                AnimatedFloat animatedFloat2 = (AnimatedFloat) this.secondArg;
                AnimatedFloat animatedFloat3 = (AnimatedFloat) this.thirdArg;
                SettableValue stateVar4 = (SettableValue) this.fourthArg;
                // Sets the first animated value to 1 and the other two to 0, then posts the Zoom
                // Reset message.
                animatedFloat.setFloatValue(1.0f);
                animatedFloat2.setFloatValue(0.0f);
                animatedFloat3.setFloatValue(0.0f);
                stateVar4.setValue("Zoom Reset");
                return UnitValue.INSTANCE;
            case 7:
                ClickAction clickAction3 = (ClickAction) this.secondArg;
                PagerState navState = (PagerState) this.firstArg;
                AnchorEnum anchor = (AnchorEnum) this.thirdArg;
                BackStackEntry navItem = (BackStackEntry) this.fourthArg;
                // Returns false only when the action returns false, the pager is on the given
                // anchor and navItem is the last entry listed for it; every other case keeps z
                // true.
                if (!((Boolean) clickAction3.invoke()).booleanValue() && navState.current() == anchor) {
                    // getClass throws NullPointerException if anchor is null, before it is used as
                    // a key.
                    anchor.getClass();
                    if (((BackStackEntry) ListUtils.lastOrNull(navState.itemsFor(anchor))) == navItem) {
                        z = false;
                    }
                }
                return z;
            case 8:
                BackStackEntry item = (BackStackEntry) this.firstArg;
                List list = (List) this.secondArg;
                PagerState stackState = (PagerState) this.thirdArg;
                AnchorEnum itemAnchor = (AnchorEnum) this.fourthArg;
                // True when the item is Kept, when it is Open while the list has an open item, or
                // when its route is HomeDestination.instance unless it is Open on the current
                // anchor; e.g. an Open home item off the current anchor gives true.
                return (item.state() != StackItemState.Kept && (item.state() != StackItemState.Open || !NavTreeKt.hasOpenItem(list)) && (!LayoutHelper.equalsNullSafe(item.route, HomeDestination.instance) || stackState.current() == itemAnchor && item.state() == StackItemState.Open)) ? false : true;
            case 9:
                Context context = (Context) this.firstArg;
                SettableValue stateVar5 = (SettableValue) this.thirdArg;
                ResultLauncher launcher = (ResultLauncher) this.fourthArg;
                ClickAction clickAction4 = (ClickAction) this.secondArg;
                UnitValue unit = UnitValue.INSTANCE;
                // Without an address from the detector's static sessionConfig, no association is
                // attempted and the reason goes to the state holder.
                BluetoothDeviceTracker routeInfo = AudioRouteDetector.sessionConfig;
                String str = routeInfo != null ? routeInfo.address : null;
                if (str == null) {
                    stateVar5.setValue("Android didn't say which headphones are connected.");
                } else {
                    final TaggedFunction3 taggedFunction3 = new TaggedFunction3(launcher, (byte) 17);
                    final StateResetAction stateResetAction = new StateResetAction(clickAction4, stateVar5, (byte) 0);
                    final FadeController fadeController = new FadeController(stateVar5, (byte) 27);
                    context.getClass();
                    CompanionDeviceManager companionDeviceManager = (CompanionDeviceManager) context.getSystemService(CompanionDeviceManager.class);
                    if (companionDeviceManager == null) {
                        fadeController.invoke("This phone has no companion device service.");
                    } else {
                        // Filters on exactly that Bluetooth address and asks for a single device.
                        AssociationRequest associationRequest = new AssociationRequest.Builder().addDeviceFilter(new BluetoothDeviceFilter.Builder().setAddress(str).build()).setSingleDevice(true).build();
                        associationRequest.getClass();
                        Object outcome;
                        try {
                            // API 33 and later use the executor overload on the main executor;
                            // older releases use the Handler overload with a null handler.
                            if (Build.VERSION.SDK_INT >= 33) {
                                companionDeviceManager.associate(associationRequest, context.getMainExecutor(), new CompanionCallback(taggedFunction3, stateResetAction, fadeController));
                            } else {
                                companionDeviceManager.associate(associationRequest, new LegacyCompanionCallback(taggedFunction3, fadeController), null);
                            }
                            outcome = unit;
                        } catch (Throwable th) {
                            outcome = new FailureResult(th);
                        }
                        Throwable error = Outcome2.exceptionOrNull(outcome);
                        if (error != null) {
                            String message = error.getMessage();
                            // An exception without a message falls back to a fixed text.
                            if (message == null) {
                                message = "Android didn't make the association.";
                            }
                            fadeController.invoke(message);
                        }
                    }
                }
                return unit;
            case 10:
                LayoutProvider layoutProvider3 = (LayoutProvider) this.firstArg;
                ChartController chartController = (ChartController) this.secondArg;
                Context context2 = (Context) this.thirdArg;
                SettableValue stateVar6 = (SettableValue) this.fourthArg;
                // Runs the share task on the IO dispatcher with the controller's queue, the
                // context and a state holder to report into.
                CollectionUtils.launch(layoutProvider3, kotlinx.coroutines.Dispatchers.getIO(), new CardShareTask(chartController.queue, context2, stateVar6, null, (byte) 5), 2);
                return UnitValue.INSTANCE;
            case 11:
                Context context3 = (Context) this.firstArg;
                FloatState stateVar7 = (SettableValue) this.secondArg;
                FloatState floatState4 = (FloatState) this.thirdArg;
                FloatState stateVar8 = (SettableValue) this.fourthArg;
                // Without the first flag it opens the system overlay permission screen for this
                // package; with it, it stops the overlay service when both other flags are true,
                // else starts the overlay activity.
                if (!((Boolean) stateVar7.getValue()).booleanValue()) {
                    context3.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context3.getPackageName())));
                } else if (((Boolean) floatState4.getValue()).booleanValue() && ((Boolean) stateVar8.getValue()).booleanValue()) {
                    RecognizeOverlayService.Companion.getClass();
                    context3.getClass();
                    context3.startService(new Intent(context3, (Class<?>) RecognizeOverlayService.class).setAction("app.aether.overlay.STOP"));
                } else {
                    RecognizeOverlayActivity.Companion.getClass();
                    context3.startActivity(OverlayLaunch.intent(context3, true));
                }
                return UnitValue.INSTANCE;
            case 12:
                SwipeAnimationState swipeAnimationState = (SwipeAnimationState) this.firstArg;
                SwipeAnimationState swipeAnimationState2 = (SwipeAnimationState) this.secondArg;
                SwipeAnimationState swipeAnimationState3 = (SwipeAnimationState) this.thirdArg;
                FloatState floatState5 = (SettableValue) this.fourthArg;
                // True when any of the three swipe states is at rest or the flag is set; false
                // only while none is at rest and the flag is false.
                return (!swipeAnimationState.isAtRest() && !swipeAnimationState2.isAtRest() && !swipeAnimationState3.isAtRest() && !((Boolean) floatState5.getValue()).booleanValue()) ? false : true;
            case 13:
                List list2 = (List) this.firstArg;
                ChartController chartController2 = (ChartController) this.secondArg;
                SelectionSet regionMap = (SelectionSet) this.thirdArg;
                SettableValue stateVar9 = (SettableValue) this.fourthArg;
                // Keeps list order and drops tracks whose id is not selected; e.g. five tracks
                // with two selected ids queue two and show Added 2 tracks to queue, and a track
                // listed twice is added twice.
                ArrayList arrayList = new ArrayList();
                for (Object obj : list2) {
                    String str2 = ((Track) obj).trackId;
                    if (regionMap.contains(str2)) {
                        arrayList.add(obj);
                    }
                }
                PlayerController queue = chartController2.queue;
                queue.getClass();
                queue.runOrQueue(new QueueAction(queue, arrayList, (byte) 3));
                chartController2.getLogger().showMessage("Added " + arrayList.size() + " tracks to queue");
                stateVar9.setValue(Boolean.FALSE);
                // The selection is cleared only after filtering, since the filter reads it.
                regionMap.clear();
                return UnitValue.INSTANCE;
            case 14:
                HapticFeedbackHelper hapticFeedbackHelper = (HapticFeedbackHelper) this.firstArg;
                ClickAction clickAction5 = (ClickAction) this.secondArg;
                ChartController chartController3 = (ChartController) this.thirdArg;
                Track track = (Track) this.fourthArg;
                // Haptic feedback first, then the tap is recorded on the analytics engine's scope
                // without waiting, and only then does the click action run.
                hapticFeedbackHelper.performDefaultHaptic();
                PlayerStateHolder analytics = chartController3.analytics;
                analytics.getClass();
                CollectionUtils.launch(analytics.engine, null, new RecordTapTask(analytics, track, null), 3);
                clickAction5.invoke();
                return UnitValue.INSTANCE;
            default:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.firstArg;
                ExportFormat format = (ExportFormat) this.secondArg;
                PlaylistImporter playlistImporter = (PlaylistImporter) this.thirdArg;
                String str3 = (String) this.fourthArg;
                // The launcher is looked up in the map by export format.
                ResultLauncher exportLauncher = (ResultLauncher) StateFactory.getValue(format, linkedHashMap);
                playlistImporter.getClass();
                str3.getClass();
                format.getClass();
                // Characters matched by FILE_NAME_UNSAFE become spaces and the result is trimmed;
                // a name left empty becomes Playlist, so the launcher gets e.g. Playlist.ext,
                // where ext is the format's extension.
                String trimmed = StringOpsKt.trim(PlaylistImporter.FILE_NAME_UNSAFE.replace(str3, " ")).toString();
                String fileName = trimmed.length() == 0 ? "Playlist" : trimmed;
                String extension = format.extension;
                exportLauncher.launch(fileName + "." + extension);
                return UnitValue.INSTANCE;
        }
    }
}
