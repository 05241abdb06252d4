package app.core;

// Stand-in for a one-argument function type (kotlin Function1) under the name some files cast handlers to.
public interface ValueCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
