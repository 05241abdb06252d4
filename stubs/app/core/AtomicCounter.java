package app.core;

// Stand-in for kotlinx.atomicfu's AtomicInt under the name DispatchThunk kind 3 reads a count by.
public final class AtomicCounter extends java.util.concurrent.atomic.AtomicInteger {
}
