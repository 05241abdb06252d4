package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for Firestore's pipeline cursor stage (ComputeTask kind 24 puts an ordering before it): keeps the
// documents (field maps, "__name__" the key) that come after the cursor's key in the order they arrive.
public final class CursorStage extends DataSourceFactory {
    public final Object afterKey;

    public CursorStage(Object afterKey, SourceOptions options) {
        super("cursor", options);
        this.afterKey = afterKey;
    }

    @Override
    public SourceRequest createRequest(RequestInput input) {
        return new SourceRequest();
    }

    @Override
    public String describe() {
        return "cursor(" + afterKey + ")";
    }

    @Override
    public List transform(TransformContext context, List documents) {
        ArrayList after = new ArrayList();
        boolean passed = afterKey == null;
        for (Object document : documents) {
            if (passed) {
                after.add(document);
            } else {
                passed = afterKey.equals(((Map) document).get("__name__"));
            }
        }
        return after;
    }
}
