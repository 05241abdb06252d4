package app.core;

// Stand-in for kotlin.coroutines.CoroutineContext under the name a LayoutProvider (a coroutine scope) hands its
// context out by.
public interface LayoutTarget extends kotlin.coroutines.CoroutineContext {
}
