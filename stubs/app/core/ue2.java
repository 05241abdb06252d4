package app.core;

// Stand-in for kotlin.Function (the type every Kotlin function type extends) under the obfuscated name the function interfaces extend.
public interface ue2 extends kotlin.Function<Object> {
}
