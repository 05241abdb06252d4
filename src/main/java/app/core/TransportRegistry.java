/*
 * Process-wide holder for the transport runtime: initialize builds one RuntimeComponent from a
 * Context into the volatile instance, and getInstance pulls the registry from its
 * registryProvider. Each registry keeps two clocks, an event scheduler and an uploader, and its
 * constructor submits a DeferredTask to the WorkSetup executor. createTransport turns a
 * CctEndpoint into a CctTransportFactory for the cct backend.
 */
package app.core;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRegistry
{
    public static volatile RuntimeComponent instance;

    public final TimeSource wallClock;
    public final TimeSource uptimeClock;
    public final EventScheduler eventStore;
    public final EventUploader retryPolicy;

    public TransportRegistry(TimeSource wallClock, TimeSource uptimeClock, EventScheduler eventStore, EventUploader retryPolicy, WorkSetup init)
    {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.retryPolicy = retryPolicy;
        ((Executor)init.executor).execute(new DeferredTask(init, (byte)21));
    }

    public static TransportRegistry getInstance()
    {
        // Read once into a local so the null check and the use see the same value.
        RuntimeComponent h = TransportRegistry.instance;
        if(h != null)
        {
            return (TransportRegistry)h.registryProvider.get();
        }
        // Reached when initialize has not stored a component; null is returned only if fail
        // returns.
        StateChecks.fail("Not initialized!");
        return null;
    }

    public static void initialize(Context context)
    {
        // Double-checked locking: the outer check skips the lock once a component exists, and the
        // inner check under the class lock stops two racing threads from each building one.
        if(TransportRegistry.instance == null)
        {
            synchronized(TransportRegistry.class)
            {
                if(TransportRegistry.instance == null)
                {
                    RuntimeComponentBuilder ib = new RuntimeComponentBuilder();
                    // Dereferences context so a null argument throws NullPointerException before
                    // anything is stored.
                    context.getClass();
                    ib.context = context;
                    TransportRegistry.instance = ib.build();
                }
            }
        }
    }

    public final CctTransportFactory createTransport(CctEndpoint target)
    {
        Set transportOptions;
        // target is declared CctEndpoint, so this test is false only for null.
        if((target instanceof CctEndpoint))
        {
            transportOptions = Collections.unmodifiableSet(CctEndpoint.SUPPORTED_ENCODINGS);
        }
        else
        {
            transportOptions = Collections.singleton(new PayloadEncoding("proto"));
        }
        DestinationContextBuilder builder = DestinationContext.builder();
        builder.backendName = "cct";
        String endpoint = target.endpoint;
        String apiKey = target.apiKey;
        // Null only when both endpoint and apiKey are null; otherwise the UTF-8 bytes of "1$", the
        // endpoint, a backslash and the key (empty if null), e.g. endpoint E and key K give 1$E\K.
        builder.extras = apiKey == null && endpoint == null ? null
                : StringConcat.concat("1$", endpoint, "\\", apiKey == null ? "" : apiKey).getBytes(Charset.forName("UTF-8"));
        DestinationContext destination = builder.build();
        return new CctTransportFactory(transportOptions, destination, this);
    }
}
