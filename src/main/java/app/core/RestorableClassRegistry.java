/*
 * Registers itself as the state provider under the key androidx.savedstate.Restarter and saves the
 * collected class names, in insertion order, as the classes_to_restore string list.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestorableClassRegistry implements StateProvider {
    public final LinkedHashSet classNames = new LinkedHashSet();

    public RestorableClassRegistry(StateRegistry savedStateRegistryOwner) {
        savedStateRegistryOwner.register("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = Flows.bundleOf(Arrays.copyOf(new AccountTarget[0], 0));
        List list = ArrayUtils.toList(this.classNames);
        // putStringArrayList needs an ArrayList, so any other list type is copied into one.
        if (!(list instanceof ArrayList)) {
            list = new ArrayList(list);
        }
        bundle.putStringArrayList("classes_to_restore", (ArrayList) list);
        return bundle;
    }
}
