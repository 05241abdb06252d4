package app.core;

// Stand-in for kotlinx's CancellableContinuation as the recomposer (StateMachine) holds its waiting run loop.
public interface ResumableContinuation extends kotlin.coroutines.Continuation<Object> {
}
