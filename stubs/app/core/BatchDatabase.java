package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the measurement SDK's batch store: the upload batches waiting to be sent, in order, kept in memory.
public final class BatchDatabase {
    public final List<BatchRecord> batches = new ArrayList<>();

    /** Up to limit waiting batches of the filter's types, for the app (any app when packageName is null). */
    public List<BatchRecord> queryBatches(String packageName, BatchFilter filter, int limit) {
        List<BatchRecord> found = new ArrayList<>();
        for (BatchRecord batch : batches) {
            if (found.size() < limit && (packageName == null || packageName.equals(batch.packageName))
                    && filter.types.contains(batch.type)) {
                found.add(batch);
            }
        }
        return found;
    }
}
