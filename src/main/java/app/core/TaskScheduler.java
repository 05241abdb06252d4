package app.core;

/**
 * Shared values for scheduled and awaited tasks.
 */
public final class TaskScheduler {
    /** The stack trace given to exceptions that capture none (e.g. WaitTimedOutException). */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    private TaskScheduler() {
    }

    /**
     * Puts the task in the pool's heap at the time it times out (the earlier of its timeout and its
     * deadline) and wakes the watchdog when it is now the first; starts the watchdog (a PriorityThread)
     * when none runs. Called with PooledTask.poolLock held.
     */
    public static void schedule(PooledTask task) {
        if (PooledTask.pool == null) {
            PooledTask.pool = new PooledTask();
            PriorityThread watchdog = new PriorityThread("Aether Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long now = System.nanoTime();
        if (task.timeout != 0 && task.hasDeadline) {
            task.timestamp = now + Math.min(task.timeout, task.deadlineNanoTime - now);
        } else if (task.timeout != 0) {
            task.timestamp = now + task.timeout;
        } else {
            task.timestamp = task.deadlineNanoTime;
        }
        PooledTask.poolStore.add(task);
        if (PooledTask.poolStore.first() == task) {
            PooledTask.poolNotEmpty.signal();
        }
    }

    /**
     * The watchdog's wait, with PooledTask.poolLock held: the task whose time is up (taken out of the
     * heap, state 2), null when it waited without one coming due, or PooledTask.pool when the heap
     * stayed empty for the idle timeout (the watchdog then ends).
     */
    public static PooledTask awaitNextTask() throws InterruptedException {
        PooledTask first = PooledTask.poolStore.first();
        if (first == null) {
            long start = System.nanoTime();
            PooledTask.poolNotEmpty.await(PooledTask.IDLE_TIMEOUT_NANOS, java.util.concurrent.TimeUnit.NANOSECONDS);
            return PooledTask.poolStore.first() == null && System.nanoTime() - start >= PooledTask.IDLE_TIMEOUT_NANOS
                    ? PooledTask.pool : null;
        }
        long wait = first.timestamp - System.nanoTime();
        if (wait > 0) {
            PooledTask.poolNotEmpty.await(wait, java.util.concurrent.TimeUnit.NANOSECONDS);
            return null;
        }
        PooledTask.poolStore.remove(first);
        first.state = 2;
        return first;
    }

    /** produceState(initial, key, producer) as the playlist page's cards read it. */
    public static ObservedState collectState(Object initial, Object key, EffectFunction producer, Object composer) {
        return (ObservedState) ProducedStates.produceState(initial, key, producer, composer);
    }
}
