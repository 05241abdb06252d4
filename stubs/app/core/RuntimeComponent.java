package app.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.function.Supplier;

// Stand-in for the transport runtime's component: makes the one TransportRegistry of the process on first use, with the
// wall and uptime clocks, an event scheduler and uploader, and the start-up work on a serial background executor.
public final class RuntimeComponent {
    public final Supplier<TransportRegistry> registryProvider;
    private TransportRegistry registry;

    /** context: the app's, which the runtime's pieces here do not read. */
    public RuntimeComponent(Context context) {
        this.registryProvider = this::registry;
    }

    private synchronized TransportRegistry registry() {
        if (registry == null) {
            EventScheduler scheduler = new EventScheduler();
            SerialExecutor executor = new SerialExecutor(Executors.newSingleThreadExecutor());
            registry = new TransportRegistry(System::currentTimeMillis, SystemClock::elapsedRealtime, scheduler,
                    new EventUploader(), new WorkSetup(executor, scheduler));
        }
        return registry;
    }
}
