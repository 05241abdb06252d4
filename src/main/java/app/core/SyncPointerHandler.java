/*
 * Starts drag detection for a pointer-input block, passing shared state holders and the view model
 * into the handler objects that MixerStatus.detectDrags receives.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Every field is final and set once in the constructor; invoke builds new handler objects from
 * these fields on each call.
 */
public final class SyncPointerHandler implements PointerInputEventHandler {
    public final AnimatedFloat onDragEnd;
    public final SettableValue roomState;
    public final AppContainer viewModel;
    public final SettableValue hostState;
    public final PlayerState3 dragDetector;
    public final ChartController scope;
    public final SettableValue dragState;
    public final SettableValue offsetState;
    public final SettableValue codeState;
    public final AnimatedFloat onDragStart;

    public SyncPointerHandler(
            ChartController scope,
            SettableValue roomState,
            AppContainer viewModel,
            SettableValue hostState,
            PlayerState3 dragDetector,
            SettableValue codeState,
            AnimatedFloat onDragStart,
            AnimatedFloat onDragEnd,
            SettableValue dragState,
            SettableValue offsetState) {
        this.scope = scope;
        this.roomState = roomState;
        this.viewModel = viewModel;
        this.hostState = hostState;
        this.dragDetector = dragDetector;
        this.codeState = codeState;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.dragState = dragState;
        this.offsetState = offsetState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(Object pointerScope, Continuation continuation) {
        Threshold threshold = (Threshold) pointerScope;
        ChartController scope = this.scope;
        SettableValue roomState = this.roomState;
        AppContainer viewModel = this.viewModel;
        SettableValue hostState = this.hostState;
        // detectDrags receives the scope cast to Threshold, and a LambdaDispatcher over scope,
        // roomState, viewModel and hostState. It also receives a DragStartHandler tagged 0 over
        // viewModel, dragDetector, roomState, codeState, both AnimatedFloat values and dragState.
        // After a null argument comes a DragEndHandler tagged 0 over roomState, dragState and
        // offsetState, then the continuation and 4. roomState and dragState are the same objects
        // in several handlers.
        Object result = MixerStatus.detectDrags(threshold, new LambdaDispatcher(threshold, scope, roomState, viewModel, hostState), new DragStartHandler(viewModel, this.dragDetector, roomState, this.codeState, this.onDragStart, this.onDragEnd, this.dragState, (byte) 0), null, new DragEndHandler(roomState, this.dragState, this.offsetState, (byte) 0), continuation, 4);
        // This follows the Kotlin coroutine convention: the COROUTINE_SUSPENDED marker is returned
        // as is so the caller is resumed later, and any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
