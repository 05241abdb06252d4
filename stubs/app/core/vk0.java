package app.core;

// Stand-in for Kotlin's ClassBasedDeclarationContainer under its raw name: the Java class a reference is made for.
public interface vk0 {
    Class a();
}
