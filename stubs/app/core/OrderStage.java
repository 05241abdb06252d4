package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for Firestore's pipeline sort stage (ComputeTask kind 24): orders documents (field maps, "__name__" the
// key) by its keys in turn; EMPTY has none.
public final class OrderStage extends DataSourceFactory {
    public static final OrderStage EMPTY = new OrderStage(new SortKey[0], new SourceOptions());
    public final SortKey[] sortKeys;

    public OrderStage(SortKey[] sortKeys, SourceOptions options) {
        super("sort", options);
        this.sortKeys = sortKeys;
    }

    @Override
    public SourceRequest createRequest(RequestInput input) {
        return new SourceRequest();
    }

    @Override
    public String describe() {
        StringBuilder text = new StringBuilder("sort(");
        for (int i = 0; i < sortKeys.length; i++) {
            text.append(i > 0 ? ", " : "").append(sortKeys[i].column).append(' ').append(sortKeys[i].direction);
        }
        return text.append(')').toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List transform(TransformContext context, List documents) {
        ArrayList sorted = new ArrayList(documents);
        sorted.sort((a, b) -> {
            for (SortKey key : sortKeys) {
                String field = String.valueOf(key.column);
                // Values compare only through their own compareTo, so mixed types (a Long against
                // a Double or a String) throw ClassCastException in this stub, unlike Firestore,
                // which orders across types.
                Comparable left = (Comparable) ((Map) a).get(field);
                Comparable right = (Comparable) ((Map) b).get(field);
                int order = left == null ? (right == null ? 0 : -1) : right == null ? 1 : left.compareTo(right);
                if (order != 0) {
                    return key.direction == SortDirection.DESCENDING ? -order : order;
                }
            }
            return 0;
        });
        return sorted;
    }
}
