package app.core;

// Stand-in under a raw name for gRPC's fixed result picker: every pick gets the one result.
public final class mm3 extends qm3 {
    public final om3 result;

    public mm3(om3 result) {
        this.result = result;
    }
}
