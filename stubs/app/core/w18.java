package app.core;

import java.util.ArrayList;

// Stand-in for Compose's composition trace builder under an obfuscated name: w records one group on the way up from
// a group to the root (its key, object key, source information and the child it was reached from); a_3 is the trace.
public abstract class w18 {
    public final ArrayList<Object[]> a_3 = new ArrayList<>();

    public void w(int key, Object objectKey, Object sourceInformation, Object child) {
        this.a_3.add(new Object[]{key, objectKey, sourceInformation, child});
    }
}
