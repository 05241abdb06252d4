package app.core;

// Stand-in for Firebase's executor thread checks (the receiver of ActionInvoker3's thread tests): they read only
// the current thread's name and looper.
public final class ThreadGuard {
}
