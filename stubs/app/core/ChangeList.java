package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's ChangeList: recorded operations with their arguments, run in order and then dropped
// (executeAndFlushAllPendingChanges). ClipProcessor (ApplyChangeList) runs one nested in another.
public final class ChangeList {
    public final List<EditOperation> operations = new ArrayList<>();
    public final List<OperationArgs> args = new ArrayList<>();

    public void apply(Chain chain, wd6 writer, RememberTracker tracker, ChangeListener listener) {
        for (int index = 0; index < operations.size(); index++) {
            operations.get(index).execute(args.get(index), chain, writer, tracker, listener);
        }
        operations.clear();
        args.clear();
    }
}
