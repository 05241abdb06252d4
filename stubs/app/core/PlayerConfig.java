package app.core;

// Stand-in for a coroutine context under the name several files give it: LifecycleDisposer's scope context, the
// context a cancellation handler receives; PlayerFactory2 hands one to PlayerSession.
public interface PlayerConfig extends LayoutTarget {
}
