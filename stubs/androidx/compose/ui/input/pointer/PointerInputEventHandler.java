package androidx.compose.ui.input.pointer;

// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler: a gesture body, run (suspending) on the
// pointer input scope of the node it is attached to; continuation last, as compiled suspend calls take it.
public interface PointerInputEventHandler {
    Object invoke(Object scope, kotlin.coroutines.Continuation continuation);
}
