package app.core;

// Stand-in for the owner DeferredTask's kind 4 constructor takes (it is not stored).
public interface TaskOwner {
}
