package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's LazyListScope under its raw name: b is items(count, key, contentType, itemContent); ComponentScope is one.
public interface ac3 {
    void b(int count, Function1 key, Function1 contentType, zr0 content);
}
