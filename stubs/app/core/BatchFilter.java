package app.core;

import java.util.Arrays;
import java.util.List;

// Stand-in for the measurement SDK's batch query filter: the upload types a query takes.
public final class BatchFilter {
    public final List<UploadType> types;

    private BatchFilter(List<UploadType> types) {
        this.types = types;
    }

    public static BatchFilter of(UploadType... types) {
        return new BatchFilter(Arrays.asList(types));
    }
}
