package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The process crash handler. It writes the crash to files/pending-crash-upload.txt, whose first
 * line is a header, for AetherApp to report on the next start, and to files/last-crash.txt, the
 * report Settings shows, then hands the crash to the handler that was installed before it.
 */
public final class ShieldCheckLogger implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;

    public ShieldCheckLogger(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            String report = "Crash in thread " + thread.getName() + " at " + System.currentTimeMillis() + "\n"
                    + LogSanitizer.sanitize(trace.toString());
            // The same report is kept for Settings' "Crash Report" (UiBlock reads files/last-crash.txt).
            for (String name : new String[]{"pending-crash-upload.txt", "last-crash.txt"}) {
                try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), name), false)) {
                    writer.write(report);
                }
            }
        } catch (Throwable ignored) {
            // A report that cannot be written must not hide the crash itself.
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
