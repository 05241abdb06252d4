package app.core;

import java.util.HashMap;

// Stand-in for androidx.collection's IntObjectMap under an obfuscated name: b(key) is get.
public final class bz2 extends HashMap<Integer, Object> {
    public Object b(int key) {
        return get(key);
    }
}
