/*
 * Consumer that receives a string and, only inside the app's main process, passes it together with
 * the event name and the settings' reason byte to an EventTask. The task runs through the
 * BlockingTaskHost held by host, and nothing happens below the SDK check.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.function.Consumer;

/**
 * On API 37+, runs an {@link EventTask} for the received string, but only when called
 * from the application's main process.
 */
public final class ProcessScopedRunner implements Consumer {
    public final ValueHolder host;
    public final String eventName;
    public final ExitInfoRecord settings;

    public ProcessScopedRunner(ValueHolder host, String eventName,
                             ExitInfoRecord settings) {
        this.host = host;
        this.eventName = eventName;
        this.settings = settings;
    }

    @Override
    public void accept(Object visibilityState) {
        String debugId = (String) visibilityState;
        BlockingTaskHost r = (BlockingTaskHost) host.getValue();
        // The reason byte is read on every call, but it is only used when a task is built.
        byte redisWriteEnabled = settings.reason;
        if (Build.VERSION.SDK_INT >= 37) {
            Context context = (Context) r.context;
            String currentProcess = Application.getProcessName();
            ApplicationInfo info = context.getApplicationInfo();
            String expectedProcess = info.processName;
            // The main process name defaults to the package name when none is declared.
            if (expectedProcess != null) {
                // The task runs only when the current process name equals the declared one.
                if (currentProcess.equals(expectedProcess)) {
                    EventTask blockingTask = new EventTask(r, debugId, eventName, redisWriteEnabled);
                    ((Boolean) r.runTask(blockingTask)).booleanValue();
                }
            } else if (currentProcess.equals(context.getPackageName())) {
                EventTask blockingTask = new EventTask(r, debugId, eventName, redisWriteEnabled);
                ((Boolean) r.runTask(blockingTask)).booleanValue();
            }
        }
    }
}
