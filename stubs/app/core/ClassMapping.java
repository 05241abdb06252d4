package app.core;

// Stand-in for Kotlin's JvmClassMappingKt.getKotlinClass: the class reference of a Java class.
public final class ClassMapping {
    private ClassMapping() {
    }

    public static KClassLike kotlinClass(Class cls) {
        return new JavaClassRef(cls);
    }
}
