package app.core;

// Stand-in for kotlin.reflect.KClass as the copied class reference (JavaClassRef) implements it without kotlin-reflect.
public interface KClassLike {
}
