package app.core;

import java.util.logging.Logger;

/**
 * Holds the call option key for the stub type, created once at class load.
 */
public abstract class GrpcStubConstants {
    public static final OptionKey STUB_TYPE;

    static {
        Logger.getLogger(GrpcStubConstants.class.getName());
        // The reject-runnable flag is parsed but its value is not kept
        if (!DrawText.isNullOrEmpty(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        STUB_TYPE = new OptionKey("internal-stub-type", (byte) 4);
    }
}
