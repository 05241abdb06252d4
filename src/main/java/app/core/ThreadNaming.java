package app.core;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ThreadFactory;

public final class ThreadNaming {
    private ThreadNaming() {
    }

    /** Daemon threads named from the pattern, %d being the thread's number from 0. */
    public static ThreadFactory factory(String nameFormat) {
        return new ThreadFactoryBuilder().setDaemon(true).setNameFormat(nameFormat).build();
    }
}
