package app.core;

import java.util.concurrent.ThreadFactory;

// Stand-in for androidx.core's named background thread factory: kind 0 makes the font loader's thread
// ("fonts-androidx", background priority).
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
        return thread;
    }
}
